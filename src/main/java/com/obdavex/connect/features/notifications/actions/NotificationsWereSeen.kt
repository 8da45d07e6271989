/*
 * Redux action carrying the unseen notification count; the value is not range-checked.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction

class NotificationsWereSeen(val unseenCount: Int) : ReduxAction
