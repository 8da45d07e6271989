/*
 * Redux action requesting more replies to a comment after a nullable cursor.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentRepliesLoadMoreCalled(
    val commentId: String,
    val endCursor: String?
) : ReduxAction
