/*
 * Shows event reviews as a snapping horizontal card list driven by an injected LiveData of
 * EventReviewsProps. Each props value goes to render, which rebinds the header and buttons,
 * submits the items and scrolls toward props.position. When a scroll settles, the first visible
 * index is sent back through positionChanged, so the next props value can carry it.
 */
package com.obdavex.connect.features.event_reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.extensions.addScrollListener
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class EventReviewsFragment : BaseFullscreenFragment() {

    /**
     * Supplied through Kodein; the fragment only observes and reads it.
     */
    private val props: LiveData<EventReviewsProps> by instance()
    /**
     * Replaced with whatever list of views the adapter's callback passes.
     */
    var sharedView: List<View>? = null

    /**
     * Lazy so requireContext runs on first use inside render, once the fragment is attached.
     */
    val adapter: EventReviewsAdapter
            by lazy {
                EventReviewsAdapter(requireContext(),
                    { sharedView = it })
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_event_reviews)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, and null values are skipped.
        props.observe(viewLifecycleOwner, Observer {
            it?.run(this::render)
        })

        requireView().findViewById<RecyclerView>(R.id.reviewsRecycler)
            .addScrollListener { newState ->
                if (newState == 0) {
                    val layoutManager =
                        requireView().findViewById<RecyclerView>(R.id.reviewsRecycler).layoutManager
                    val itemPosition = (layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()

                    // Reads the latest props at call time; nothing is sent before the first props
                    // arrive.
                    props.value?.positionChanged?.invoke(itemPosition)
                }
            }
    }

    fun render(props: EventReviewsProps) {
        requireView().findViewById<ImageView>(R.id.closeButton).click(props.close)
        // Shows the zero-based position as one-based: position 2 of 5 events formats with "3" and
        // "5".
        requireView().findViewById<TextView>(R.id.position).setTextIfChanged(getString(
            R.string.review_position,
            (props.position + 1).toString(), props.events.size.toString()))
        // With no previous command the button is hidden and its click does nothing.
        requireView().findViewById<MaterialButton>(R.id.previous).visibleIf(props.previous != null)
        requireView().findViewById<MaterialButton>(R.id.previous).click { props.previous?.invoke() }
        requireView().findViewById<MaterialButton>(R.id.next).click(props.next)
        requireView().findViewById<MaterialButton>(R.id.next).icon = AppCompatResources.getDrawable(
            requireContext(),
            if (!props.isAllEventsSeen) R.drawable.ic_line_next_review else R.drawable.ic_review_check
        )

        // Attaches the adapter and snap helper only on the first render, since a second
        // LinearSnapHelper would throw on the fling listener already set.
        if (requireView().findViewById<RecyclerView>(R.id.reviewsRecycler).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.reviewsRecycler).adapter = adapter
            LinearSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.reviewsRecycler))
        }

        adapter.submitList(props.events)

        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.reviewsRecycler).layoutManager
        val actualPosition =
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // -1 means nothing is laid out yet. After the user settles on item 3 and props return
        // position 3, the positions match and no scroll starts, which breaks the loop.
        if (actualPosition != -1 && actualPosition != props.position) {
            requireView().findViewById<RecyclerView>(R.id.reviewsRecycler)
                .smoothScrollToPosition(props.position)
        }
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.reviewsRecycler).adapter = null
        super.onDestroyView()
        requireView().findViewById<RecyclerView>(R.id.reviewsRecycler).clearOnScrollListeners()
    }
}
