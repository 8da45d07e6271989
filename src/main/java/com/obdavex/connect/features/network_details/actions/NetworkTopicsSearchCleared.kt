/*
 * A ReduxAction that holds only a network id, with no query field.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkTopicsSearchCleared(
  val networkId: String
) : ReduxAction
