/*
 * Holds the network id from the latest NetworkInfoOpen the reducer saw; it stays null until the
 * first one arrives.
 */
package com.obdavex.connect.features.network_info.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.network_info.actions.NetworkInfoOpen

class NetworkInfoState(
  var networkId: String? = null
) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is NetworkInfoOpen -> networkId = action.networkId
    }
  }
}
