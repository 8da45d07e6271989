/*
 * Screen state for the chat list: one of four ChatsType cases plus refresh and create-chat
 * commands. The fragment shows views by case and binds each case's commands.
 */
package com.obdavex.connect.features.chats.list.ui

import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.nop

class ChatsProps(
        val chats: ChatsType = ChatsType.Empty(nop()),
        val swipeToRefresh: Command,
        val createChat: Command
) {
    /**
     * Being sealed, these four are every possible state.
     */
    sealed class ChatsType {

        object Loading: ChatsType()

        class Loaded(val items: List<ChatPropsItem>, val openSearch: Command): ChatsType()

        class Empty(val meetSomeone: Command): ChatsType()

        class NoConnection(val noConnectionProps: NoConnectionProps): ChatsType()
    }

    /**
     * One chat row; userName and userImageUrl may be null.
     */
    class ChatPropsItem(
            val isGroupChat: Boolean,
            val userName: String?,
            val isUserFriend: Boolean,
            val userImageUrl: String?,
            val lastMessage: String,
            val date: String,
            val unreadCount: Int,
            val open: Command
    )

}
