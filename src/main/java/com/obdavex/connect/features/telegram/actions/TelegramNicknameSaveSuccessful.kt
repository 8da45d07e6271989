/*
 * Redux action carrying the profile-update result after a nickname save succeeds.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.UpdateProfileInfoMutation

class TelegramNicknameSaveSuccessful(val mutationResult: UpdateProfileInfoMutation.Data) :
  ReduxAction
