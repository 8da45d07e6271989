/*
 * Implements ReduxAction and pairs a user id with the GetMutualEventsQuery data loaded for that
 * user.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMutualEventsQuery

class MutualEventsLoaded(val userId: String, val queryResult: GetMutualEventsQuery.Data) : ReduxAction
