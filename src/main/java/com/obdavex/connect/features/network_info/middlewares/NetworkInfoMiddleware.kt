/*
 * Turns NetworkInfoOpen into navigation to the network info screen without passing the action's
 * network id; every other action is ignored here.
 */
package com.obdavex.connect.features.network_info.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.network_info.actions.NetworkInfoOpen

class NetworkInfoMiddleware(
  val core: Core
) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is NetworkInfoOpen -> core.routingOperations.openNetworkInfo()
    }
  }
}
