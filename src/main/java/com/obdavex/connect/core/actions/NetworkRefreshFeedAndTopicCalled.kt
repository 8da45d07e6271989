/*
 * Implements ReduxAction and holds a networkId together with a non-null topics search query
 * string.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkRefreshFeedAndTopicCalled(
    val networkId: String,
    val topicsSearchQuery: String
) : ReduxAction
