/*
 * Reacts to networks actions: opening a page with updates triggers a new-networks load, member
 * load-more and refresh requests run on the IO dispatcher, and the network types from login or
 * main data refresh rebuild core.networksListPresenters. Fetched pages return as dispatched
 * actions and failures go to core.handleErrors.
 */
package com.obdavex.connect.features.networks.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.NetworkMembersLoadMoreCalled
import com.obdavex.connect.core.actions.NetworkMembersLoaded
import com.obdavex.connect.core.actions.NetworkMembersRefreshCalled
import com.obdavex.connect.core.actions.NetworkMembersRefreshed
import com.obdavex.connect.core.actions.NetworksOpened
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_list.presenter.NetworksListPresenter
import com.obdavex.connect.features.networks_new.actions.NewNetworksLoadCalled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworksMiddleware(
  val core: Core
) : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    when (action) {
      is NetworksOpened -> {
        // Only a page flagged as having updates triggers a load; otherwise opening it dispatches
        // nothing.
        if (action.isNetworksPageHasUpdates) core.dispatch(NewNetworksLoadCalled())
      }
      is NetworkMembersLoadMoreCalled -> {
        loadMembers(action.id, action.endCursor)
      }
      is NetworkMembersRefreshCalled -> refreshMembers(action.id)
      is UserLoggedIn -> {
        // Each available type gets a fresh presenter stored under a NetworksType built from its
        // name and raw code; types missing from this result keep any presenter they already had.
        action.queryResult.networkList.availableNetworkTypes.forEach {
          val networksType = NetworksType(it.name, it.code.rawValue)
          core.networksListPresenters[networksType] = NetworksListPresenter(core, networksType)
        }
      }
      is AppMainDataRefreshed -> {
        // Same rebuild as at login, so the presenters follow the type list from the latest main
        // data refresh.
        action.queryResult.networkList.availableNetworkTypes.forEach {
          val networksType = NetworksType(it.name, it.code.rawValue)
          core.networksListPresenters[networksType] = NetworksListPresenter(core, networksType)
        }
      }
    }
  }

  private fun loadMembers(id: String, usersEndCursor: String?) {
    // A Data result is dispatched as NetworkMembersLoaded; any other result is passed to
    // core.handleErrors.
    launch(Dispatchers.IO) {
      when (val result = core.networkOperations.getNetworkMembers(usersEndCursor, id)) {
        is NetworkOperations.Result.Data -> core.dispatch(NetworkMembersLoaded(result.value))
        else -> core.handleErrors(result)
      }
    }
  }

  private fun refreshMembers(id: String) {
    launch(Dispatchers.IO) {
      // A null cursor asks for the first page, and the network id is sent along with the result so
      // the refreshed page stays tied to its network.
      val result = core.networkOperations.getNetworkMembers(usersEndCursor = null, networkId = id)
      when (result) {
        is NetworkOperations.Result.Data -> core.dispatch(NetworkMembersRefreshed(id, result.value))
        else -> core.handleErrors(result)
      }
    }
  }
}
