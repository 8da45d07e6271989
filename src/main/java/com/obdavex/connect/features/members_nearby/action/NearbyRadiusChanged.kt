/*
 * Redux action carrying the new nearby radius as an unchecked Int.
 */
package com.obdavex.connect.features.members_nearby.action

import com.obdavex.connect.core.base.ReduxAction

class NearbyRadiusChanged(val newRadius: Int): ReduxAction
