/*
 * Redux action carrying the profile-update result after the Telegram nickname is cleared.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.UpdateProfileInfoMutation

class TelegramDisconnected(val mutationResult: UpdateProfileInfoMutation.Data) :
  ReduxAction
