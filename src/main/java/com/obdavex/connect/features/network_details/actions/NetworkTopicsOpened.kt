/*
 * A one-line ReduxAction that holds only the id of a network.
 */
package com.obdavex.connect.features.network_details.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkTopicsOpened(val networkId: String) : ReduxAction
