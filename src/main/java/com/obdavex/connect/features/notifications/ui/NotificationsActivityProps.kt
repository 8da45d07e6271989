/*
 * Describes one render of the notifications screen: the back action, the selected tab, the
 * tab-change callback and the content. The sealed NotificationsType limits the content to Data or
 * to NoConnection carrying its own props.
 */
package com.obdavex.connect.features.notifications.ui

import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class NotificationsActivityProps(
    val notifications: NotificationsType,
    val back: Command,
    val tabPosition: Int,
    val tabChanged: CommandWith<Int>
) {
    sealed class NotificationsType {
        object Data : NotificationsType()

        class NoConnection(val noConnectionProps: NoConnectionProps) : NotificationsType()
    }
}
