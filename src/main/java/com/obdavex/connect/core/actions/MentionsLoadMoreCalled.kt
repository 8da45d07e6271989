/*
 * Action carrying an end cursor and a query, both of which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class MentionsLoadMoreCalled(
    val endCursor: String?,
    val query: String?
) : ReduxAction
