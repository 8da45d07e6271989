/*
 * Redux action carrying the query result data for the replies to an announcement comment.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.GetAnnouncementCommentRepliesQuery

class AnnouncementCommentRepliesLoaded(
    val queryResult: GetAnnouncementCommentRepliesQuery.Data
) : ReduxAction
