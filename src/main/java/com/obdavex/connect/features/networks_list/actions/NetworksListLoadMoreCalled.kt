/*
 * Action asking for more items of one networks list, carrying the cursor and current search query.
 */
package com.obdavex.connect.features.networks_list.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.networks_list.graph.NetworksType

class NetworksListLoadMoreCalled(
  val type: NetworksType,
  val endCursor: String?,
  val searchQuery: String?
) : ReduxAction
