/*
 * Binds the discover-networks row: the non-empty group is always shown and the empty group hidden,
 * whatever the items, and the item list goes to a FeedDiscoverNetworksAdapter owned by this
 * holder.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.feed

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.features.feed.ui.adapter.FeedDiscoverNetworksAdapter
import com.obdavex.connect.utils.extensions.visibleIf

class DiscoverNetworksViewHolder(private val view: View) : FeedAdapter.FeedViewHolder(view) {
    val adapter = FeedDiscoverNetworksAdapter()
    fun bind(props: FeedProps.FeedPropsItem.DiscoverNetworksItem) {
        view.findViewById<Group>(R.id.emptyGroup).visibleIf(false)
        view.findViewById<Group>(R.id.notEmptyGroup).visibleIf(true)
        // Attaching only when no adapter is set keeps one adapter across rebinds; submitList then
        // updates it.
        if (view.findViewById<RecyclerView>(R.id.discoverNetworksRecycler).adapter == null) {
            view.findViewById<RecyclerView>(R.id.discoverNetworksRecycler).adapter = adapter
        }
        adapter.submitList(props.items)
    }
}
