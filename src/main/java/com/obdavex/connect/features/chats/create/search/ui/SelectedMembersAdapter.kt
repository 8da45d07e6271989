/*
 * Shows the selected members in a RecyclerView, one row per entry in members. Each row is inflated
 * from a layout and shows the member's name and round avatar, with a placeholder image when
 * needed. Tapping the avatar opens the member's profile, and tapping the remove control removes
 * the member. Because members is a var read on every count and bind, assigning a new list shows up
 * only once the adapter is notified.
 */
package com.obdavex.connect.features.chats.create.search.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import kotlinx.android.synthetic.main.view_selected_person_item.view.*

class SelectedMembersAdapter(var members: List<CreateChatProps.SelectedMemberProps>) :
        RecyclerView.Adapter<SelectedMembersAdapter.MemberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(parent.inflate(R.layout.view_selected_person_item))
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // The position indexes members directly, so getItemCount and binding stay consistent only
        // while members is not replaced without a notify.
        holder.bind(members[position])
    }

    class MemberViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(member: CreateChatProps.SelectedMemberProps) {
            // Every bind replaces the item view's layout params with wrap-content ConstraintLayout
            // params, discarding the params set during inflation.
            view.layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            with(view) {
                username.setTextWithPrefetch(member.name)
                user_avatar.loadCircularImage(
                        member.avatar,
                        R.drawable.ic_user_placeholder
                )
                // The member's commands are assigned on every bind, so a recycled row is wired to
                // the member it currently shows.
                user_avatar.click(member.openProfile)
                remove.click(member.remove)
            }
        }
    }
}
