/*
 * Implements ReduxAction and carries the loaded GetCurrentUserNetworksQuery data for the current
 * user's networks.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetCurrentUserNetworksQuery

class NetworksLoaded(val queryResult: GetCurrentUserNetworksQuery.Data) : ReduxAction
