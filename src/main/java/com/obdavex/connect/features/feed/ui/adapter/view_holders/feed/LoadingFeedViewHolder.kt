/*
 * Shows the loading placeholder row of the feed list, and shows its network discover section only
 * when the item belongs to the home feed.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.feed

import android.view.View
import com.obdavex.connect.R
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.utils.extensions.visibleIf

class LoadingFeedViewHolder(private val view: View): FeedAdapter.FeedViewHolder(view) {

    fun bind(props: FeedProps.FeedPropsItem.FeedLoadingItem) {
        // The section is looked up by id on every bind rather than cached in the holder.
        val networkDiscoverSection = view.findViewById<View>(R.id.networkDiscoverSection)
        networkDiscoverSection.visibleIf(props.isHomeFeed)
    }
}
