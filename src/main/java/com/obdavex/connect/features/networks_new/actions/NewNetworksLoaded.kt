/*
 * Redux action carrying the fetched new-networks query data, which the middleware inspects.
 */
package com.obdavex.connect.features.networks_new.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.networks.GetNewNetworksQuery

class NewNetworksLoaded(val queryResult: GetNewNetworksQuery.Data) : ReduxAction
