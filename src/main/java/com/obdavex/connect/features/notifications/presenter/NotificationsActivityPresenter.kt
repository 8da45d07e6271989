/*
 * Builds the notifications screen props from the feed's notifications object on each build. It
 * picks the no-connection variant, whose retry command refreshes the feed, or the data variant,
 * and adds back, tab-position and tab-change commands.
 */
package com.obdavex.connect.features.notifications.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.features.notifications.ui.NotificationsActivityProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class NotificationsActivityPresenter(
  private val core: Core
) : BasePresenter<NotificationsActivityProps>(core) {

  override fun build(): NotificationsActivityProps {
    val notifications = core.system.feed.notifications
    return NotificationsActivityProps(
      if (notifications.isNoConnection) {
        NotificationsActivityProps.NotificationsType.NoConnection(
          NoConnectionProps(Command(notifications::refresh))
        )
      } else {
        NotificationsActivityProps.NotificationsType.Data
      },
      Command(core::popCurrentScreen),
      notifications.tabPosition,
      CommandWith {
        // The selected tab goes to the feed object, whose tabPosition is read back on the next
        // build.
        notifications.tabChanged(it)
      }
    )
  }
}
