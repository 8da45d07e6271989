/*
 * Redux action carrying the create-comment mutation's result data and the id of the announcement
 * commented on.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.CreateAnnouncementCommentMutation

class AnnouncementCommentSent(
  val announcementId: String,
  val mutationResult: CreateAnnouncementCommentMutation.Data
) : ReduxAction
