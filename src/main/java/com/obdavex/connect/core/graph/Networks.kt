/*
 * Exposes the current user's available networks from shared state and reloads them from the
 * server. Items are built fresh from the stored ids on every read.
 */
package com.obdavex.connect.core.graph

import com.obdavex.connect.core.actions.NetworksLoaded
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.networks_list.graph.NetworksType

class Networks(val system: ConnectSystem) {

  val itemIds: ArrayList<String>
    get() = system.state.networks.availableNetworksIds()

  val items: List<Network>
    get() {
      return itemIds.map(system::network)
    }

  val isNoConnection: Boolean
    get() = system.state.networks.appAccessNoConnection()

  val networksTypes: List<NetworksType>
    get() = system.state.networks.networksTypes()

  suspend fun refresh() {
    // Exactly one branch runs: data is stored, a lost connection gets its own action, and every
    // other result goes to the shared error handler.
    val result = system.core.networkOperations.getCurrentUserNetworks()
    if (result is NetworkOperations.Result.Data) {
      system.core.dispatch(NetworksLoaded(result.value))
    } else if (result is NetworkOperations.Result.NoInternetConnection) {
      system.core.dispatch(NoInternetConnectionAction())
    } else {
      system.core.handleErrors(result)
    }
  }

  fun tabChanged(networkType: NetworksType) {
    // Switching tabs delegates to that type's list, which decides for itself whether a reload is
    // needed.
    system.networksList(networkType).refreshIfNeeded()
  }
}
