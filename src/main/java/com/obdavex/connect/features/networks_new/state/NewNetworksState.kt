/*
 * Keeps the pager data for the new-networks screen: the network ids in query order, which
 * descriptions are unrolled, and the current position. reduce changes these fields in place for
 * each matching action.
 */
package com.obdavex.connect.features.networks_new.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.networks_new.actions.NewNetworkDescriptionUnroll
import com.obdavex.connect.features.networks_new.actions.NewNetworksLoaded
import com.obdavex.connect.features.networks_new.actions.NewNetworksNextPressed
import com.obdavex.connect.features.networks_new.actions.NewNetworksPositionChanged
import com.obdavex.connect.features.networks_new.actions.NewNetworksPreviousPressed

class NewNetworksState(
  val networksIds: MutableList<String> = mutableListOf(),
  val networkDescriptionIsUnrolled: MutableMap<String, Boolean> = mutableMapOf(),
  var position: Int = 0,
) : BaseState {

  override fun reduce(action: ReduxAction) {
    // Any other action leaves the state unchanged.
    when (action) {
      is NewNetworksLoaded -> {
        // The position is reset on load so a position from the previous list is not applied to the
        // new one.
        position = 0
        networksIds.clear()
        // Ids are taken from each edge's network fragment and keep the query's order.
        networksIds.addAll(action.queryResult.networkList.edges.map { it.node.fragments.networkFragment.id })
      }
      is NewNetworkDescriptionUnroll ->
        networkDescriptionIsUnrolled[action.networkId] = true

      is NewNetworksPositionChanged ->
        position = action.newPosition

      is NewNetworksNextPressed ->
        position += 1

      is NewNetworksPreviousPressed ->
        position = (position - 1).coerceAtLeast(0)
    }
  }
}
