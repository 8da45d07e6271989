/*
 * Payload-free action dispatched on core before the location lookup starts.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

class LocationPermissionRequested : ReduxAction
