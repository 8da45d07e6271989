/*
 * Payload-free Redux action, so reducers recognise it only by its type.
 */
package com.obdavex.connect.features.members_nearby.action

import com.obdavex.connect.core.base.ReduxAction

class NearbyRadiusOpened: ReduxAction
