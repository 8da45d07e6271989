/*
 * Payload-free Redux action marking that notifications were opened.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction

class NotificationsOpened : ReduxAction
