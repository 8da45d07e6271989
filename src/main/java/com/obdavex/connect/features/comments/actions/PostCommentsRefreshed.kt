/*
 * Redux action that carries the GetPostCommentsQuery result of a comments refresh.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetPostCommentsQuery

class PostCommentsRefreshed(
    val queryResult: GetPostCommentsQuery.Data,
) : ReduxAction
