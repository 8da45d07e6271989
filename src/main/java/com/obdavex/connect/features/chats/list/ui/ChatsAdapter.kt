/*
 * Shows chat rows in a RecyclerView from a public chats list. Callers replace that list and then
 * notify the adapter, as the search fragment does with a DiffUtil dispatch. Each holder binds the
 * click, the avatar, the friend heart, the unread badge and the texts. An unread count above zero
 * makes the last message bold and darker; otherwise it is regular gray.
 */
package com.obdavex.connect.features.chats.list.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.chats.list.ui.ChatsProps.ChatPropsItem
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_chat_item.view.*

class ChatsAdapter(
    var chats: MutableList<ChatPropsItem> = mutableListOf()
) : RecyclerView.Adapter<ChatsAdapter.ChatViewHolder>() {

    // There is only one view type, so every row inflates the same chat item layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(parent.inflate(R.layout.view_chat_item))
    }

    // The count is read straight from chats, so chats must already hold the new list before any
    // notify call.
    override fun getItemCount() = chats.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chats[position])
    }

    class ChatViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(chat: ChatPropsItem) {
            // The click is rebound on every bind because recycled holders would otherwise keep an
            // earlier chat's open command.
            view.chatItemLayout.click(chat.open)
            // The placeholder depends on the chat type: group chats fall back to the group icon,
            // and all others to the user icon.
            view.chatImage.loadCircularImage(chat.userImageUrl, if (chat.isGroupChat) R.drawable.ic_group_chat_placeholder else R.drawable.ic_user_placeholder)
            view.heart.visibleIf(chat.isUserFriend)
            // The badge is hidden at zero and shown for any positive count; for example, an unread
            // count of 3 shows the text "3".
            view.unreadCount.visibleIf(chat.unreadCount > 0)
            view.lastMessage.setLastMessageFont(chat)
            view.lastMessage.setLastMessageTextColor(chat)

            view.name.setTextWithPrefetch(chat.userName)
            view.date.setTextWithPrefetch(chat.date)
            // The badge text is set even when the badge is hidden, so a later rebind with a
            // positive count only needs to toggle visibility.
            view.unreadCount.setTextWithPrefetch(chat.unreadCount.toString())
            view.lastMessage.setTextWithPrefetch(chat.lastMessage)
        }

        private fun TextView.setLastMessageFont(chat: ChatPropsItem) {
            val regularFont = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            // The regular font is loaded on every bind; the bold font is fetched only when the
            // count is above zero.
            typeface = if (chat.unreadCount > 0) ResourcesCompat.getFont(context, R.font.noto_sans_bold) else regularFont
        }

        private fun TextView.setLastMessageTextColor(chat: ChatPropsItem) {
            val grayColor = ContextCompat.getColor(context, R.color.cool_gray)
            // This follows the same rule as the font: greyish brown for unread chats and cool gray
            // otherwise.
            setTextColor(if (chat.unreadCount > 0) ContextCompat.getColor(context, R.color.greyish_brown) else grayColor)
        }
    }
}
