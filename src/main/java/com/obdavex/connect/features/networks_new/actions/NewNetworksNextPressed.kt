/*
 * Redux action with no payload, dispatched by NewNetworks.next().
 */
package com.obdavex.connect.features.networks_new.actions

import com.obdavex.connect.core.base.ReduxAction

class NewNetworksNextPressed : ReduxAction
