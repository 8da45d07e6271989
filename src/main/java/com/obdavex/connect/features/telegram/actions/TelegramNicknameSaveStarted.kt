/*
 * Redux action dispatched by save before its nickname network request.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction

class TelegramNicknameSaveStarted : ReduxAction
