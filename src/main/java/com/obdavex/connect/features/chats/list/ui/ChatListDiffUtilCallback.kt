/*
 * Tells DiffUtil how an old and a new chat list differ. Rows are matched by userName. A matched
 * row counts as unchanged only when all seven displayed fields are equal; otherwise it is rebound.
 */
package com.obdavex.connect.features.chats.list.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.chats.list.ui.ChatsProps.ChatPropsItem

class ChatListDiffUtilCallback(
    private val oldList: List<ChatPropsItem> = emptyList(),
    private val newList: List<ChatPropsItem> = emptyList()
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // userName alone is the row identity, so a renamed chat is treated as a removal plus an
        // insertion rather than a change.
        return oldItem.userName == newItem.userName
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Covers every field ChatViewHolder displays; the open command is not part of this check.
        return (
            oldItem.isGroupChat == newItem.isGroupChat &&
                oldItem.userName == newItem.userName &&
                oldItem.isUserFriend == newItem.isUserFriend &&
                oldItem.userImageUrl == newItem.userImageUrl &&
                oldItem.lastMessage == newItem.lastMessage &&
                oldItem.date == newItem.date &&
                oldItem.unreadCount == newItem.unreadCount
            )
    }
}
