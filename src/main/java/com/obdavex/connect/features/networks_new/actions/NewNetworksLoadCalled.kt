/*
 * Redux action with no payload that asks the middleware to load new networks.
 */
package com.obdavex.connect.features.networks_new.actions

import com.obdavex.connect.core.base.ReduxAction

class NewNetworksLoadCalled : ReduxAction
