/*
 * Shows the empty-topics row. It offers a create-topic button when a create action is supplied and
 * shows a plain empty message otherwise.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.topics

import com.obdavex.connect.databinding.ViewFeedTopicEmptyBinding
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf

class EmptyTopicsViewHolder(
    private val binding: ViewFeedTopicEmptyBinding
): FeedAdapter.FeedViewHolder(binding.root) {

    fun bind(props: FeedProps.FeedPropsItem.TopicsEmptyItem) {
        binding.createTopicButton.click(props.createTopic)
        // The two visibility conditions are opposite, so exactly one of the button and the message
        // is shown.
        binding.createTopicButton.visibleIf(props.createTopic != null)
        binding.emptyMessage.visibleIf(props.createTopic == null)
    }
}
