/*
 * Fixed page positions of the notifications pager's two tabs.
 */
package com.obdavex.connect.features.notifications.ui

const val TAB_NOTIFICATIONS_ACTIVITY = 0
const val TAB_ANNOUNCEMENTS = 1
