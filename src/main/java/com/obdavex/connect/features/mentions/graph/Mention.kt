/*
 * Wraps a user id and looks up the User from the system again on every read of user.
 */
package com.obdavex.connect.features.mentions.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User

class Mention(val userId: String, private val system: ConnectSystem) {
    val user: User get() = system.user(userId)
}
