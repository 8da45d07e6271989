/*
 * A ReduxAction carrying a network id, a paging cursor that may be null, and a non-null search
 * query.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkTopicsLoadMoreCalled(
  val networkId: String,
  val endCursor: String?,
  val searchQuery: String
) : ReduxAction
