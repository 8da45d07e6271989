/*
 * Payload-free Redux action signalling that notification announcements were opened.
 */
package com.obdavex.connect.features.notifications.actions

import com.obdavex.connect.core.base.ReduxAction

class NotificationsAnnouncementsOpened : ReduxAction
