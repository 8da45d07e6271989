/*
 * Shows one post in the member details list by passing the post data, the video flag and the
 * scroll callback on to the root view's own bind.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import com.obdavex.connect.databinding.ViewPostItemBinding
import com.obdavex.connect.features.feed.ui.PostProps

class PostViewHolder(
    val binding: ViewPostItemBinding
) : ProfileDataViewHolder(binding.root) {

    fun bind(post: PostProps, isVideoEnabled: Boolean, disableRecyclerScroll: (Boolean) -> Unit) {
        binding.root.bind(post, isVideoEnabled, disableRecyclerScroll)
    }
}
