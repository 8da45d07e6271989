/*
 * A ReduxAction carrying a network id and a paging cursor, which may be null.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkFeedLoadMoreCalled(
  val networkId: String,
  val endCursor: String?
) : ReduxAction
