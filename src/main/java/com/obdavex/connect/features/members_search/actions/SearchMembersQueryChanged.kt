/*
 * Action carrying new search text and the networks to search in.
 */
package com.obdavex.connect.features.members_search.actions

import com.obdavex.connect.core.base.ReduxAction

class SearchMembersQueryChanged(
  val newQuery: String,
  val networkIds: List<String>,
) : ReduxAction
