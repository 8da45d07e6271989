/*
 * Action that carries the id of a network whose info screen opens.
 */
package com.obdavex.connect.features.network_info.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkInfoOpen(val networkId: String) : ReduxAction
