/*
 * Redux action carrying the new text of the comment being composed.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentsCurrentTextChanged(
  val newComment: String
) : ReduxAction
