/*
 * Binds a feed section that shows announcements in a nested RecyclerView with snapping and an
 * optional see-all button. One lazily built adapter is attached to that list on its first bind and
 * takes each new announcement list. bindList updates only the list and leaves the button as it
 * was.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.feed

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.announcements.ui.AnnouncementsAdapter
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf

class AnnouncementViewHolder(
        private val view: View
) : FeedAdapter.FeedViewHolder(view) {

    private val adapter: AnnouncementsAdapter by lazy {
        // Hands the adapter's request to the nested list's requestDisallowInterceptTouchEvent, so
        // parent views stop intercepting its touches.
        AnnouncementsAdapter { requestDisallow ->
            view.findViewById<RecyclerView>(R.id.announcementsRecycler)?.requestDisallowInterceptTouchEvent(requestDisallow)
        }
    }

    fun bindList(props: AnnouncementsProps.AnnouncementSectionProps) {
        adapter.submitList(props.announcements)
    }

    fun bind(props: AnnouncementsProps.AnnouncementSectionProps) {
        // The null check stops the adapter and a second snap helper from being attached again when
        // a recycled holder rebinds.
        if (view.findViewById<RecyclerView>(R.id.announcementsRecycler).adapter == null) {
            view.findViewById<RecyclerView>(R.id.announcementsRecycler).adapter = adapter
            LinearSnapHelper().attachToRecyclerView(view.findViewById(R.id.announcementsRecycler))
        }
        view.findViewById<MaterialButton>(R.id.seeAll).click(props.seeAll)
        // A null seeAll action hides the button.
        view.findViewById<MaterialButton>(R.id.seeAll).visibleIf(props.seeAll != null)
        adapter.submitList(props.announcements)
    }
}
