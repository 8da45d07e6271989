/*
 * Handles CalendarSynced by calling updateCalendarSync(true) on an IO coroutine. A Data result
 * opens a calendar link with the returned enableSyncToGcal value, and any other result goes to
 * core.handleErrors.
 */
package com.obdavex.connect.features.events_my.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.events_my.actions.CalendarSynced
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyEventsMiddleware constructor(val core: Core) : ReduxMiddleware() {

  /**
   * Only CalendarSynced is matched, so every other action passes through here with no effect.
   */
  override fun apply(action: ReduxAction) {
    when (action) {
      is CalendarSynced -> {
        // The network call runs on Dispatchers.IO, so apply returns at once and the link opens
        // later, from that background coroutine.
        launch(Dispatchers.IO) {
          when (val result = core.networkOperations.updateCalendarSync(true)) {
            is NetworkOperations.Result.Data -> {
              core.activityOperations.openCalendarLink(
                  result.value.enableSyncToGcal
              )
            }
            else -> core.handleErrors(result)
          }
        }
      }
    }
  }
}
