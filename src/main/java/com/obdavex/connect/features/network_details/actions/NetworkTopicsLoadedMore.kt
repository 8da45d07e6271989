/*
 * A ReduxAction with the same payload as NetworkTopicsLoaded: a network id plus
 * GetNetworkTopicsQuery.Data.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetNetworkTopicsQuery

class NetworkTopicsLoadedMore(
  val networkId: String,
  val queryResult: GetNetworkTopicsQuery.Data
) : ReduxAction
