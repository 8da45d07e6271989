/*
 * A ReduxAction carrying one endCursor string, which may be null.
 */
package com.obdavex.connect.features.announcements.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementsLoadMoreCalled(val endCursor: String?) : ReduxAction
