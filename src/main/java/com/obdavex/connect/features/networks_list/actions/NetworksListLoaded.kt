/*
 * Action carrying a GetNetworksQuery result for one networks list type, tagged with a search
 * query.
 */
package com.obdavex.connect.features.networks_list.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.networks.GetNetworksQuery

class NetworksListLoaded(
  val type: NetworksType,
  val queryResult: GetNetworksQuery.Data,
  val searchQuery: String?
) : ReduxAction
