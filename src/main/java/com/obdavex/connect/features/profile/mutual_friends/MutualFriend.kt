/*
 * Holds one mutual friend's id, optional avatar, name and open command.
 */
package com.obdavex.connect.features.profile.mutual_friends

import com.obdavex.connect.utils.Command

class MutualFriend(
    val id: String,
    val avatar: String?,
    val name: String,
    val open: Command,
)
