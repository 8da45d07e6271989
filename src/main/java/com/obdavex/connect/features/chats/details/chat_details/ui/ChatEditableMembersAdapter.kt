/*
 * Shows a chat's members in a list whose first row is an invite or add-members button, for either
 * the admin view or the chat-creation view of the chat details props. The row count, the view type
 * of each row and the binding all read the same props, and each shifts positions by one for the
 * header row. Any props type other than Admin or ChatCreate, or null props, makes counting or
 * binding throw.
 */
package com.obdavex.connect.features.chats.details.chat_details.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import kotlinx.android.synthetic.main.view_invite_chat_users.view.inviteUsersHolder
import kotlinx.android.synthetic.main.view_selected_person_item.view.admin_title
import kotlinx.android.synthetic.main.view_selected_person_item.view.remove
import kotlinx.android.synthetic.main.view_selected_person_item.view.user_avatar
import kotlinx.android.synthetic.main.view_selected_person_item.view.username

class ChatEditableMembersAdapter(
  val props: ChatDetailsProps?
) : RecyclerView.Adapter<ChatEditableMembersAdapter.ChatMembersViewHolder>() {

  /**
   * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
   * onBindViewHolder, so the two values must stay distinct.
   */
  private val INVITE_MEMBERS = 1
  private val CHAT_MEMBER = 2

  // The first row is the invite button, the members follow it.
  override fun getItemViewType(position: Int): Int {
    return if (position == 0) INVITE_MEMBERS else CHAT_MEMBER
  }

  override fun getItemCount(): Int {
    // Adds one row for the invite header, so 3 members give 4 rows. Null props fall through to the
    // else branch and throw as well.
    return when (props?.type) {
      is ChatDetailsProps.ChatType.Admin -> (props.type as ChatDetailsProps.ChatType.Admin).members.size + 1
      is ChatDetailsProps.ChatType.ChatCreate -> (props.type as ChatDetailsProps.ChatType.ChatCreate).members.size + 1
      else -> throw IllegalStateException("Didnt expect another type of chat details props in adapter")
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMembersViewHolder {
    return when (viewType) {
      // Each view type gets its own layout, so a recycled holder always matches its position's
      // type and the casts in onBindViewHolder hold.
      INVITE_MEMBERS -> ChatMembersViewHolder.InviteMembersViewHolder(
          parent.inflate(R.layout.view_invite_chat_users)
      )
      CHAT_MEMBER -> ChatMembersViewHolder.ChatMemberViewHolder(
          parent.inflate(R.layout.view_selected_person_item)
      )
      else -> throw IllegalStateException("Didnt expect another type of view in chat details adapter")
    }
  }

  override fun onBindViewHolder(
    holder: ChatMembersViewHolder,
    position: Int
  ) {
    val type = getItemViewType(position)

    if (type == INVITE_MEMBERS) {
      (holder as ChatMembersViewHolder.InviteMembersViewHolder).bind(props)
    } else if (type == CHAT_MEMBER) {
      // Position 0 is the header, so members are read at position - 1: position 1 binds members[0]
      // and position 4 binds members[3].
      when (val type = props?.type) {
        is ChatDetailsProps.ChatType.Admin -> (holder as ChatMembersViewHolder.ChatMemberViewHolder).bind(type.members[position - 1])
        is ChatDetailsProps.ChatType.ChatCreate -> (holder as ChatMembersViewHolder.ChatMemberViewHolder).bind(type.members[position - 1])
        else -> throw IllegalStateException("Didnt expect another type of chat details props in adapter")
      }
    }
  }

  open class ChatMembersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class InviteMembersViewHolder(private val view: View) : ChatMembersViewHolder(view) {

      fun bind(props: ChatDetailsProps?) {
        // Admin props supply the invite command and creation props the add command; any other case
        // passes null to click.
        val command = when (val type = props?.type) {
          is ChatDetailsProps.ChatType.Admin -> {
            type.inviteNewMembers
          }
          is ChatDetailsProps.ChatType.ChatCreate -> {
            type.addMembers
          }
          else -> null
        }

        view.inviteUsersHolder.click(command)
      }
    }

    class ChatMemberViewHolder(private val view: View) : ChatMembersViewHolder(view) {

      /**
       * Binds a member chosen during chat creation: its remove control gets the member's remove
       * command.
       */
      fun bind(member: CreateChatProps.SelectedMemberProps) {
        view.username.setTextWithPrefetch(member.name)

        view.user_avatar.loadCircularImage(
            member.avatar,
            R.drawable.ic_user_placeholder
        )
        view.user_avatar.click(member.openProfile)
        view.remove.click(member.remove)
      }

      /**
       * Binds an existing chat member: admins get the admin title, and the remove control is
       * hidden because removal goes through the actions dialog instead.
       */
      fun bind(member: CreateChatProps.ChatMemberProps) {
        // Your own row shows the localized "you" string rather than your name.
        val username = if (member.isYou) {
          view.context.getString(R.string.messaging_you)
        } else {
          member.name
        }

        view.admin_title.visibleIf(member.isAdmin)
        view.username.setTextWithPrefetch(username)
        view.user_avatar.loadCircularImage(member.avatar, R.drawable.ic_user_placeholder)
        view.user_avatar.click(member.openProfile)
        view.remove.visibility = View.GONE

        // Tapping the avatar of another member builds and shows a dialog offering profile, message
        // and remove actions; on your own row the tap shows nothing.
        view.user_avatar.click {
          if (!member.isYou) {
            DialogUtils.createUserActionsDialog(
                view.context,
                member.avatar,
                member.name,
                member.openProfile,
                member.sendMessage,
                member.remove
            )
                .show()
          }
        }
      }
    }
  }
}
