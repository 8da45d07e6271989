/*
 * Redux action carrying a new Telegram nickname string.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction

class TelegramNicknameChanged(
  val newNickname: String
) : ReduxAction
