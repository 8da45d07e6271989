/*
 * Binds the mutual events section: a title built from the user name, a loader card, and a
 * horizontal list of mutual events. Each holder keeps one MutualEventsAdapter. Every bind diffs
 * that adapter's current items against the new list and dispatches the changes. Only on the first
 * bind is the adapter attached to the RecyclerView, together with a LinearSnapHelper.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.MutualEventsAdapter
import com.obdavex.connect.features.profile.member_details.ui.MutualEventsDiffCallback
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class EventsViewHolder(val view: View) : ProfileDataViewHolder(view) {

    /**
     * Created lazily with an empty list, so the first call to setMutualEventsAdapter diffs against
     * nothing and reports every event as an insertion.
     */
    private val mutualEventsAdapter by lazy { MutualEventsAdapter(view.context, emptyList()) }

    fun bind(props: MemberDetailsProps.ProfileDataProps.Events) {
        view.findViewById<TextView>(R.id.mutual_events_title).setTextIfChanged(
            view.context.getString(R.string.profile_user_is_going, props.userName)
        )
        view.findViewById<CardView>(R.id.mutual_events_loader).visibleIf(props.additionalInfoLoading)
        // The list is hidden when there are no mutual events. The loader follows
        // additionalInfoLoading on its own, so both can be visible at once.
        view.findViewById<RecyclerView>(R.id.mutual_events_recycler).visibleIf(props.mutualEvents.isNotEmpty())

        setMutualEventsAdapter(props)

        // Attaching only once matters: a second LinearSnapHelper on the same RecyclerView fails,
        // because the view already has a fling listener set.
        if (view.findViewById<RecyclerView>(R.id.mutual_events_recycler).adapter == null) {
            view.findViewById<RecyclerView>(R.id.mutual_events_recycler)?.adapter = mutualEventsAdapter
            LinearSnapHelper().attachToRecyclerView(view.findViewById<RecyclerView>(R.id.mutual_events_recycler))
        }
    }


    private fun setMutualEventsAdapter(props: MemberDetailsProps.ProfileDataProps.Events) {
        // Diffs the old items against the new ones, e.g. old [A, B] and new [B, C] give a removal
        // of A and an insertion of C. The items are swapped before dispatchUpdatesTo, so the
        // adapter reads the new list when it handles the notifications.
        DiffUtil.calculateDiff(MutualEventsDiffCallback(mutualEventsAdapter.items, props.mutualEvents))
            .also {
                mutualEventsAdapter.items = props.mutualEvents
                it.dispatchUpdatesTo(mutualEventsAdapter)
            }
    }


}
