/*
 * Holds one state snapshot of the search screen with its commands; a null items or query is
 * treated as absent by the fragment.
 */
package com.obdavex.connect.features.chats.list.search.ui

import com.obdavex.connect.features.chats.list.ui.ChatsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class SearchChatsProps(
    val items: List<ChatsProps.ChatPropsItem>?,
    val query: String?,
    val queryChanged: CommandWith<String>,
    val clearQuery: Command,
    val back: Command
)
