/*
 * Action asking for the next page of results for a query, its networks and a cursor.
 */
package com.obdavex.connect.features.members_search.actions

import com.obdavex.connect.core.base.ReduxAction

class SearchMembersLoadMoreCalled(
  val query: String,
  val networkIds: List<String>,
  val endCursor: String?
) : ReduxAction
