/*
 * Action sent by NetworksList.search with a non-null new query for one list type.
 */
package com.obdavex.connect.features.networks_list.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.networks_list.graph.NetworksType

class NetworksListSearchCalled(
  val type: NetworksType,
  val newQuery: String
) : ReduxAction
