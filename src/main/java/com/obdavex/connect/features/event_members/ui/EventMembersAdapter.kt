/*
 * Binds guest members into list rows, each opening the member's profile on click and showing
 * avatar, name and a heart for friends. ListAdapter diffs submitted lists on the name-based
 * SEARCH_FRIENDS_CALLBACK, so two guests with the same full name count as one row.
 */
package com.obdavex.connect.features.event_members.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.visibleIf

import kotlinx.android.synthetic.main.view_event_user_item.view.*

class EventMembersAdapter : ListAdapter<EventMembersProps.GuestMemberProps, EventMembersAdapter.EventMemberViewHolder>(SEARCH_FRIENDS_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventMemberViewHolder {
        return EventMemberViewHolder(parent.inflate(R.layout.view_event_user_item, false))
    }

    override fun onBindViewHolder(holder: EventMemberViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    class EventMemberViewHolder(private val view : View) : RecyclerView.ViewHolder(view) {
        fun bind(member: EventMembersProps.GuestMemberProps) {
            // Click, image, name and heart are all set on every bind, so a recycled row shows
            // nothing left over from the member it held before.
            view.click(member.openProfile)
            view.chat_image.loadCircularImage(member.avatar, placeholder = R.drawable.ic_user_placeholder)
            view.username.text = member.fullName
            view.heart.visibleIf(member.isFriend)
        }
    }

}

// Guests carry no id, so the name stands for the row.
private val SEARCH_FRIENDS_CALLBACK = object : DiffUtil.ItemCallback<EventMembersProps.GuestMemberProps>() {
    override fun areItemsTheSame(oldItem: EventMembersProps.GuestMemberProps, newItem: EventMembersProps.GuestMemberProps): Boolean {
        return oldItem.fullName == newItem.fullName
    }

    // Name is checked again, but the avatar and friend flag also matter. For example, a guest who
    // becomes a friend keeps their row and is rebound in place.
    override fun areContentsTheSame(oldItem: EventMembersProps.GuestMemberProps, newItem: EventMembersProps.GuestMemberProps): Boolean {
        return oldItem.fullName == newItem.fullName &&
            oldItem.avatar == newItem.avatar &&
            oldItem.isFriend == newItem.isFriend
    }
}
