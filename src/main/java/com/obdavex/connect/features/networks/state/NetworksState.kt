/*
 * Tracks the ordered ids of the current user's networks plus a no-connection flag. Login and
 * main-data refresh rebuild the list, and a saved profile edit drops ids.
 */
package com.obdavex.connect.features.networks.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn

class NetworksState(
  var isNoConnection: Boolean = false,
  var ids: ArrayList<String> = arrayListOf()
) : BaseState {

  override fun reduce(action: ReduxAction) {
    // EditProfileSaved removes every occurrence of each listed id. Other actions are ignored.
    when (action) {
      is UserLoggedIn -> {
        clear()
        // The list is cleared first so it mirrors only this result. A repeated edge id is added
        // twice.
        action.queryResult.networkList.edges.forEach { ids.add(it.node.fragments.networkFragment.id) }
      }
      is AppMainDataRefreshed -> {
        clear()
        // Only the refresh resets the flag. Login leaves whatever networksNoConnection last set.
        isNoConnection = false
        action.queryResult.networkList.edges.forEach { ids.add(it.node.fragments.networkFragment.id) }
      }
      is EditProfileSaved -> ids.removeAll(action.removedNetworkIds)
    }
  }

  fun networksNoConnection(isNoConnection: Boolean) {
    this.isNoConnection = isNoConnection
  }

  fun clear() {
    ids = arrayListOf()
  }
}
