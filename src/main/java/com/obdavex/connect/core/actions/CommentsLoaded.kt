/*
 * Action carrying a loaded comments response from post details.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.feed.PostDetails

class CommentsLoaded(
    val commentsResponse: PostDetails.CommentsResponse
) : ReduxAction
