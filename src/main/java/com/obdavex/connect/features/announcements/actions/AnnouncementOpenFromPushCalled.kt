package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the announcement opened from a push notification; its details are fetched afterwards.
 */
class AnnouncementOpenFromPushCalled(val id: String) : ReduxAction
