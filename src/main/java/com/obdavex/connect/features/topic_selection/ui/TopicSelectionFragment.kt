/*
 * Gets a LiveData of TopicSelectionProps from the DI container and renders every non-null value
 * into the view binding. Topics and the loading flag go through a PaginationHandler that wraps the
 * adapter. The close, add and apply controls get their handlers from the props. The add and apply
 * buttons are visible only when the props carry a handler for them.
 */
package com.obdavex.connect.features.topic_selection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.databinding.FragmentTopicSelectionBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler
import org.kodein.di.generic.instance

class TopicSelectionFragment : BaseViewBindingFullScreenFragment<FragmentTopicSelectionBinding>() {

    private val props: LiveData<TopicSelectionProps> by instance()
    /**
     * The adapter and pagination handler are fields, so they outlive each view and are reused when
     * the view is rebuilt.
     */
    val adapter = AdapterForTopicSelection()
    val paginationHandler = PaginationHandler(adapter)

    override fun bind(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentTopicSelectionBinding.inflate(layoutInflater, container, attachToRoot)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches a destroyed binding.
        props.observe(viewLifecycleOwner, Observer {
            it?.let { render(it) }
        })
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here and does not stay linked to the
        // old RecyclerView.
        binding?.topicRecycler?.adapter = null
        super.onDestroyView()
    }

    fun render(props: TopicSelectionProps) = withBinding(null).apply {
        // setup and update run again on every emission, not only on the first.
        paginationHandler.setup(topicRecycler)
        paginationHandler.update(props.topics, props.isLoadingMore)

        close.click(props.close)

        // A null addTopic hides the button and is still passed to click.
        addTopics.visibleIf(props.addTopic != null)
        addTopics.click(props.addTopic)

        apply.click(props.applyChanges)
        apply.visibleIf(props.applyChanges != null)
    }
}
