package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Carries the Firebase messaging token of this device.
 */
class UserDeviceIdReceived(val id: String) : ReduxAction
