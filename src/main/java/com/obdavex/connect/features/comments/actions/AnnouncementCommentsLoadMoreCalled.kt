/*
 * Redux action requesting more comments on an announcement after a nullable cursor.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentsLoadMoreCalled(
  val announcementId: String,
  val endCursor: String?
) : ReduxAction
