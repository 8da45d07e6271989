/*
 * A ReduxAction with no fields, so its type is the whole message.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementsRefreshCalled : ReduxAction
