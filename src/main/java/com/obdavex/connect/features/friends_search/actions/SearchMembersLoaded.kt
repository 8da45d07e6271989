/*
 * Action that wraps a GetMembersQuery.Data result so it can be dispatched.
 */
package com.obdavex.connect.features.friends_search.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMembersQuery

class SearchMembersLoaded(val queryResult: GetMembersQuery.Data) : ReduxAction
