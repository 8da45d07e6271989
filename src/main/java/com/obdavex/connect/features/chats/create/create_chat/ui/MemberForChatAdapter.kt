/*
 * Displays paged member rows on the create-chat screen, where each row shows a member's avatar,
 * name, optional status and friend heart. The adapter diffs pages with INVITE_MEMBERS_CALLBACK and
 * inflates one row layout per holder. Each holder's bind sends every tap to a lambda carried in
 * the member's props, so the screen that builds the props decides what a tap does.
 */
package com.obdavex.connect.features.chats.create.create_chat.ui

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps.MemberProps.Action
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.layout_invite_member_item.view.*

class MemberForChatAdapter : PagedListAdapter<CreateChatProps.MemberProps, MemberForChatAdapter.SelectUserViewHolder>(
    INVITE_MEMBERS_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectUserViewHolder {
        return SelectUserViewHolder(parent.inflate(R.layout.layout_invite_member_item))
    }

    override fun onBindViewHolder(holder: SelectUserViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    class SelectUserViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Every view is set on each bind, so a recycled holder keeps nothing from the member it
         * showed before.
         */
        fun bind(member: CreateChatProps.MemberProps) {
            view.chatImage.loadCropImage(member.avatar, R.drawable.img_member_avatar_placeholder)
            view.memberItemRoot click member.openProfile
            view.heart visibleIf member.isFriend
            view.username.setTextWithPrefetch(member.fullname)
            // The status is hidden when it is null, but its text is still passed along, so the
            // view's content matches the current member.
            view.profession visibleIf (member.status != null)
            view.profession.setTextWithPrefetch(member.status)
            // The icon follows the action kind. A member whose action is Remove shows the invited
            // icon, and any other member shows the invite icon.
            view.invitationStatusImage.setImageResource(
                if (member.action is Action.Remove) R.drawable.ic_invited
                else R.drawable.ic_invite
            )
            // The click runs whatever lambda the current action holds, so one button both adds and
            // removes depending on the props it was last bound with.
            view.invitationStatusImage click { member.action.action.invoke() }
        }
    }

}

val INVITE_MEMBERS_CALLBACK = object : DiffUtil.ItemCallback<CreateChatProps.MemberProps>() {
    override fun areItemsTheSame(
        oldItem: CreateChatProps.MemberProps,
        newItem: CreateChatProps.MemberProps
    ): Boolean {
        // Identity is the id alone, so a member whose name changes keeps its row and only its
        // contents are rechecked.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CreateChatProps.MemberProps,
        newItem: CreateChatProps.MemberProps
    ): Boolean {
        // Avatar and the action lambdas are not compared. Only the action kind is
        // checked, so a changed avatar alone does not rebind the row.
        return oldItem.fullname == newItem.fullname
            && oldItem.status == newItem.status
            && oldItem.isFriend == newItem.isFriend
            && (oldItem.action is Action.Add && newItem.action is Action.Add
            || oldItem.action is Action.Remove && newItem.action is Action.Remove)
    }
}
