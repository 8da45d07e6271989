/*
 * Bundles eight reader objects built over the same State instance, so they all query one shared
 * store; callers reach values through a property such as events or feed instead of reaching into
 * State's sub-states directly.
 */
package com.obdavex.connect.core.state

import com.obdavex.connect.core.state.read.CurrentUserRead
import com.obdavex.connect.core.state.read.EventsRead
import com.obdavex.connect.core.state.read.FeedRead
import com.obdavex.connect.core.state.read.MainRead
import com.obdavex.connect.core.state.read.MembersRead
import com.obdavex.connect.core.state.read.NetworksRead
import com.obdavex.connect.core.state.read.NotificationsRead
import com.obdavex.connect.core.state.read.TelegramRead

class StateRead(state: State) {
    val main = MainRead(state)
    val currentUser = CurrentUserRead(state)
    val telegram = TelegramRead(state)
    val networks = NetworksRead(state)
    val events = EventsRead(state)
    val members = MembersRead(state)
    val feed = FeedRead(state)
    val notifications = NotificationsRead(state)
}
