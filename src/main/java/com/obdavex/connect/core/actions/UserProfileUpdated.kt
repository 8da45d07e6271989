/*
 * Implements ReduxAction and carries UpdateProfileInfoMutation data, the same payload type
 * StatusSaved holds.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.UpdateProfileInfoMutation

class UserProfileUpdated(val mutationResult: UpdateProfileInfoMutation.Data) : ReduxAction
