/*
 * Redux action carrying the id of the network whose description is expanded.
 */
package com.obdavex.connect.features.networks_new.actions

import com.obdavex.connect.core.base.ReduxAction

class NewNetworkDescriptionUnroll(val networkId: String) :
    ReduxAction
