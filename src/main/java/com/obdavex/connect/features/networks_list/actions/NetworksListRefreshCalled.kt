/*
 * Action sent by NetworksList.refresh and refreshIfNeeded to reload one list type under its
 * search.
 */
package com.obdavex.connect.features.networks_list.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.networks_list.graph.NetworksType

class NetworksListRefreshCalled(
  val type: NetworksType,
  val searchQuery: String?
) : ReduxAction
