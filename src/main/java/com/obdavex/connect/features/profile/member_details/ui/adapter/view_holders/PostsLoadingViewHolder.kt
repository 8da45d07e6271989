/*
 * Reuses the feed loading layout as the posts loading row, with two of its sections turned off.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import com.obdavex.connect.databinding.ViewFeedLoadingBinding
import com.obdavex.connect.utils.extensions.visibleIf

class PostsLoadingViewHolder(
    private val binding: ViewFeedLoadingBinding,
) : ProfileDataViewHolder(binding.root) {

    /**
     * The two sections are hidden on every bind, so a reused holder never shows them.
     */
    fun bind() {
        binding.networkDiscoverSection.root.visibleIf(false)
        binding.createPostContainer.root.visibleIf(false)
    }
}
