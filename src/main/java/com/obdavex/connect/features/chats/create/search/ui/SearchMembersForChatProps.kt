/*
 * Holds what the member search screen shows: matching members, an optional cursor for the next
 * page, the current query, and commands for paging, editing or clearing the query, and going back.
 */
package com.obdavex.connect.features.chats.create.search.ui

import com.obdavex.connect.features.chats.create.create_chat.ui.CreateChatProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class SearchMembersForChatProps(
        val items: List<CreateChatProps.MemberProps>,
        val nextCursor: String?,
        val loadMore: Command,
        val query: String?,
        val queryChanged: CommandWith<String>,
        val clearQuery: Command,
        val back: Command
)
