/*
 * Implements ReduxAction and carries the UpdateUserLocationMutation result data from a location
 * update.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.UpdateUserLocationMutation

class UserLocationUpdated(val mutationResult: UpdateUserLocationMutation.Data) : ReduxAction
