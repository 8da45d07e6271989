/*
 * Keeps the ids of networks lost by a new location, rebuilding them on each
 * LocationChangeNetworksLoaded and emptying them on EditProfileSaved; reduce changes the list in
 * place.
 */
package com.obdavex.connect.features.location_change.state

import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.location_change.actions.LocationChangeNetworksLoaded

class LocationChangeState(
  val networkItemIds: MutableList<String> = mutableListOf()
) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      //profile changes were saved
      is EditProfileSaved -> networkItemIds.clear()
      //keep the ids of the networks lost by the new location
      is LocationChangeNetworksLoaded -> {
        // Cleared first so ids from an earlier load never mix with the new result.
        networkItemIds.clear()
        val lostNetworkItems = action.queryResult.lostNetworks
        lostNetworkItems.forEach { item -> networkItemIds.add(item.fragments.networkFragment.id) }
      }
    }
  }
}
