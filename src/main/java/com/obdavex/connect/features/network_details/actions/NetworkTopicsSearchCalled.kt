/*
 * A ReduxAction carrying a network id and the new topic search query text.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkTopicsSearchCalled(
  val networkId: String,
  val searchQuery: String
) : ReduxAction
