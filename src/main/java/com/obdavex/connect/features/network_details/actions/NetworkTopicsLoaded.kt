/*
 * A ReduxAction that pairs a network id with a whole GetNetworkTopicsQuery.Data query result.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetNetworkTopicsQuery

class NetworkTopicsLoaded(
  val networkId: String,
  val queryResult: GetNetworkTopicsQuery.Data
) : ReduxAction
