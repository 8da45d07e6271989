/*
 * Carries the same payload as SearchMembersLoaded, but as a separate action type.
 */
package com.obdavex.connect.features.friends_search.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMembersQuery

class SearchMembersLoadedMore(val queryResult: GetMembersQuery.Data) : ReduxAction
