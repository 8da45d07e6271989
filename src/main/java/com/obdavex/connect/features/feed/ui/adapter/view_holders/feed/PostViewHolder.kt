/*
 * Binds a post row by passing the post, the video flag and the scroll-disabling callback straight
 * to the root view of its binding, which does the drawing.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.feed

import com.obdavex.connect.databinding.ViewPostItemBinding
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter

class PostViewHolder(
    val binding: ViewPostItemBinding
) : FeedAdapter.FeedViewHolder(binding.root) {

    fun bind(post: PostProps, isVideoEnabled: Boolean, disableRecyclerScroll: (Boolean) -> Unit) {
        binding.root.bind(post, isVideoEnabled, disableRecyclerScroll)
    }
}
