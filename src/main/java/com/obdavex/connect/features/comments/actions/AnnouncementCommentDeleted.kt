/*
 * Redux action naming a deleted comment and the announcement that holds it.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentDeleted(
    val commentId: String,
    val announcementId: String
) : ReduxAction
