/*
 * Shows a read-only list of chat members, one row per entry in members with no header row. Each
 * row shows a name or the "you" label, an avatar that opens the profile for other members, and an
 * admin title for admins, while its remove control stays hidden.
 */
package com.obdavex.connect.features.chats.details.chat_details.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_selected_person_item.view.admin_title
import kotlinx.android.synthetic.main.view_selected_person_item.view.remove
import kotlinx.android.synthetic.main.view_selected_person_item.view.user_avatar
import kotlinx.android.synthetic.main.view_selected_person_item.view.username

class ChatMembersAdapter(
  var members: List<CreateChatProps.ChatMemberProps>,
) : RecyclerView.Adapter<ChatMembersAdapter.MemberViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): MemberViewHolder {
    return MemberViewHolder(parent.inflate(R.layout.view_selected_person_item))
  }

  override fun getItemCount(): Int {
    // Reads the members property at call time, so the count follows whichever list is currently
    // assigned.
    return members.size
  }

  override fun onBindViewHolder(
    holder: MemberViewHolder,
    position: Int
  ) {
    holder.bind(members[position])
  }

  class MemberViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(member: CreateChatProps.ChatMemberProps) {
      // Your own row shows the localized "you" string instead of your name.
      view.username.setTextWithPrefetch(if (member.isYou) view.context.getString(R.string.messaging_you) else member.name)
      view.user_avatar.loadCircularImage(
          member.avatar,
          R.drawable.ic_user_placeholder
      )
      // Clears the listener on your own row because RecyclerView reuses row views, and a view
      // bound earlier to another member would otherwise keep that member's profile click.
      if (!member.isYou) view.user_avatar.click(member.openProfile) else view.user_avatar.setOnClickListener(null)

      // The shared row layout has a remove control, which this list always hides.
      view.remove.visibility = View.GONE
      view.admin_title.visibleIf(member.isAdmin)
    }
  }
}
