/*
 * Payload-free action; neither the network info reducer nor its middleware reacts to it.
 */
package com.obdavex.connect.features.network_info.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkInfoOpenAllMembers : ReduxAction
