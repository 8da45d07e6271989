/*
 * Action naming only the list type whose search query is to be cleared.
 */
package com.obdavex.connect.features.networks_list.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.networks_list.graph.NetworksType

class NetworksListSearchCleared(
  val type: NetworksType
) : ReduxAction
