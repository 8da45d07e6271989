/*
 * Pairs a user id with the reaction that user left. The User is looked up from the system on each
 * access.
 */
package com.obdavex.connect.features.reacted_members.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User

class ReactedUser(
    val id: String,
    val reaction: Reaction,
    private val system: ConnectSystem
) {
    val user: User
        get() = system.user(id)
}
