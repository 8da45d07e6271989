/*
 * Redux action opening an announcement's comments, together with its comment count.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentsOpened(
  val announcementId: String,
  val commentsCount: Int
) : ReduxAction
