/*
 * Redux action carrying the position passed to NewNetworks.positionChanged().
 */
package com.obdavex.connect.features.networks_new.actions

import com.obdavex.connect.core.base.ReduxAction

class NewNetworksPositionChanged(val newPosition: Int) : ReduxAction
