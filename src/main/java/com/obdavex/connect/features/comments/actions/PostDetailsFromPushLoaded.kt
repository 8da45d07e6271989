/*
 * Redux action that carries a GetPostDetailsQuery result so it can be dispatched.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetPostDetailsQuery

class PostDetailsFromPushLoaded(
    val queryResult: GetPostDetailsQuery.Data,
) : ReduxAction
