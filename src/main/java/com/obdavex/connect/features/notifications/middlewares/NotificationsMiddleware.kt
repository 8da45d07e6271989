/*
 * Reacts to both notification-opening actions the same way: it routes to the notifications screen
 * and then refreshes the notifications feed in a coroutine on the IO dispatcher.
 */
package com.obdavex.connect.features.notifications.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.notifications.actions.NotificationsAnnouncementsOpened
import com.obdavex.connect.features.notifications.actions.NotificationsOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationsMiddleware(
  val core: Core
) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is NotificationsOpened -> openNotifications()
      is NotificationsAnnouncementsOpened -> openNotifications()
    }
  }

  private fun openNotifications() {
    core.routingOperations.openNotifications()
    // The refresh is launched after routing, so opening the screen does not wait on the network
    // call.
    launch(Dispatchers.IO) {
      core.system.feed.notifications.refresh()
    }
  }
}
