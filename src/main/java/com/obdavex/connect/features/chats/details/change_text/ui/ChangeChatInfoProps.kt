/*
 * Immutable snapshot rendered by the change-info screen: type selects title, hint and length
 * limit, and a null save disables saving.
 */
package com.obdavex.connect.features.chats.details.change_text.ui

import com.obdavex.connect.features.chats.details.change_text.state.ChangeChatInfoState
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class ChangeChatInfoProps(
        val type: ChangeChatInfoState.Type,
        val text: String?,
        val textChanged: CommandWith<String>,
        val back: Command,
        val save: Command?
)
