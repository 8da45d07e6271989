/*
 * Shows a snapping list of network cards that is driven by a LiveData of NewNetworksProps, which
 * is obtained through Kodein's instance() delegate. The fragment sends user actions back through
 * commands held in those props. setupViews installs a scroll listener, onActivityCreated starts
 * observing, and each emitted props value goes through render, which rebinds the buttons, the
 * counter and the list. The recycler's position and props.position are kept in step in both
 * directions: settled scrolls are reported through positionChanged, and render scrolls to
 * props.position whenever the two differ.
 */
package com.obdavex.connect.features.networks_new.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNewNetworksBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class NewNetworksFragment : BaseViewBindingFullScreenFragment<FragmentNewNetworksBinding>() {

  /**
   * The delegate resolves the value lazily on first access. The scroll listener reads the current
   * value directly, so a scroll that settles before the first emission does nothing.
   */
  private val props by instance<LiveData<NewNetworksProps>>()
  /**
   * The adapter lives as long as the fragment, not the view. onDestroyView detaches it, and the
   * next render attaches it again.
   */
  internal val adapter = NewNetworksAdapter()

  override fun bind(
      layoutInflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
  ): FragmentNewNetworksBinding = FragmentNewNetworksBinding.inflate(layoutInflater, container, attachToRoot)

  override fun setupViews() {
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()

    withBinding {
      newNetworksRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          // Only the idle state is reported, so a drag or fling yields a single positionChanged
          // call with the settled item.
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This assumes the layout uses a LinearLayoutManager. When no item is visible, the
            // result is NO_POSITION (-1), and that value is passed on unchanged.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            props.value?.positionChanged?.invoke(position)
          }
        }
      })
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing with viewLifecycleOwner stops updates at onDestroyView, so render never touches a
    // destroyed binding.
    props.observe(viewLifecycleOwner) { props ->
      props?.let { render(it) }
    }
  }

  fun render(props: NewNetworksProps) {
    withBinding {
      closeButton.click(props.close)

      // props.position is zero-based and the counter is one-based. For example, position 2 with 5
      // events fills the string with "3" and "5".
      position.setTextIfChanged(getString(R.string.review_position, (props.position + 1).toString(), props.events.size.toString()))

      previous.visibleIf(props.previous != null)
      previous.click { props.previous?.invoke() }
      next.click(props.next)
      next.setIcon(AppCompatResources.getDrawable(requireContext(), if (props.isAllEventsSeen) R.drawable.ic_review_check else R.drawable.ic_line_next_review))
      next.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), if (props.isAllEventsSeen) R.color.green_blue else R.color.bright_blue))

      // A null adapter means the view is fresh, either on the first render or after onDestroyView.
      // Only then is a snap helper attached, so repeated renders do not add another one to the
      // same recycler.
      val currentLayoutManager = newNetworksRecycler.adapter
      if (currentLayoutManager == null) {
        newNetworksRecycler.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(newNetworksRecycler)
      }

      adapter.submitList(props.events)

      // With no laid-out items the position is NO_POSITION, and no scroll happens. The position
      // check also keeps a positionChanged report that comes back as the same props.position from
      // triggering a redundant scroll.
      val position = (newNetworksRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
      if (position != RecyclerView.NO_POSITION && position != props.position) {
        newNetworksRecycler.smoothScrollToPosition(props.position)
      }
    }
  }

  override fun onDestroyView() {
    withBinding {
      // Removing the anonymous listener, which captures the fragment, and the adapter keeps the
      // dead view from holding them. The adapter field itself is reused for the next view.
      newNetworksRecycler.clearOnScrollListeners()
      newNetworksRecycler.adapter = null
    }
    super.onDestroyView()
  }
}
