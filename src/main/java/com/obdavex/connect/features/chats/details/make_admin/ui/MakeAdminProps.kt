/*
 * Immutable screen snapshot: close and confirm commands, the chosen admin's name and avatar (null
 * when none), and member rows that each carry a setAdmin command.
 */
package com.obdavex.connect.features.chats.details.make_admin.ui

import com.obdavex.connect.utils.Command

class MakeAdminProps(
        val close: Command,
        val leaveGroup: Command,
        val fullname: String?,
        val avatar: String?,
        val members: List<ChatMemberProps>
) {
    class ChatMemberProps(
        val id: String,
        val fullname: String,
        val avatar: String?,
        val isNewAdmin: Boolean,
        val setAdmin: Command
    )
}
