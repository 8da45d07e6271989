/*
 * Implements ReduxAction and carries loaded GetPostDetailsQuery data, with no post id field.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetPostDetailsQuery

class PostDetailsLoaded(val queryResult: GetPostDetailsQuery.Data) : ReduxAction
