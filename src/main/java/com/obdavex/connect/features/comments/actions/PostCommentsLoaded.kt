/*
 * Redux action that carries a GetPostCommentsQuery result after a page of comments loads.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetPostCommentsQuery

class PostCommentsLoaded(
    val queryResult: GetPostCommentsQuery.Data,
) : ReduxAction
