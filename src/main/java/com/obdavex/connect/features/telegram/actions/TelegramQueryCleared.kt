/*
 * Redux action dispatched by clearSearchQuery after cancelling the pending delayed job.
 */
package com.obdavex.connect.features.telegram.actions

import com.obdavex.connect.core.base.ReduxAction

class TelegramQueryCleared : ReduxAction
