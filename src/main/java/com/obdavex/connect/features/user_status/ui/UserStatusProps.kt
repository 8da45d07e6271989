/*
 * Read-only view data for editing a user status, plus the commands the view invokes when the user
 * edits, picks, clears, saves or closes.
 */
package com.obdavex.connect.features.user_status.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class UserStatusProps(
    val currentStatus: String?,
    val isChanged: Boolean,

    val isLoading: Boolean,

    val currentStatusChanged: CommandWith<String>,
    val choosePredefined: CommandWith<String>,
    val clear: Command,
    val save: Command,
    val close: Command
)
