/*
 * Redux action holding the newly selected tab position, with no range check.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction

class NotificationsTabChanged(val tabPosition: Int) : ReduxAction
