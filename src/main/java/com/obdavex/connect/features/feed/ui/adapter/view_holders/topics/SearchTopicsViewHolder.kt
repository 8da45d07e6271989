/*
 * Binds the topic search row. Typing reports query changes, tapping the field asks the host to
 * collapse its app bar, and an add-topic card appears only when a create action exists.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.topics

import android.text.TextWatcher
import com.obdavex.connect.databinding.ViewFeedSearchTopicsBinding
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.visibleIf

class SearchTopicsViewHolder(
    private val binding: ViewFeedSearchTopicsBinding
): FeedAdapter.FeedViewHolder(binding.root) {

    /**
     * Kept so the text change listener is attached only once per holder.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(
        props: FeedProps.FeedPropsItem.TopicsSearchItem,
        collapseAppBarLayout: (() -> Unit)?
    ) {
        with(binding) {
            // The watcher is created on the first bind only. Later binds keep the first props'
            // query callback instead of stacking duplicate listeners.
            if (textWatcher == null) {
                textWatcher = searchTopics.createAndAddChangeListener(props.searchQueryChanged)
            }

            // Replaced on every bind; a null collapse callback makes the tap do nothing.
            searchTopics.setOnClickListener {
                collapseAppBarLayout?.invoke()
            }

            addTopicCardView.visibleIf(props.createTopic != null)
            addTopicCardView.click(props.createTopic)
        }
    }
}
