/*
 * Opens the event details screen and loads its event over the network on Dispatchers.IO. A direct
 * EventDetailsLoadCalled navigates at once, then fetches and dispatches EventLoaded. A deeplink
 * request fetches first and dispatches EventDetailsFromDeeplinkLoaded, which comes back through
 * apply and only then navigates. In both paths a Data result with a null event opens the 404
 * screen, and every non-Data result goes to core.handleErrors.
 */
package com.obdavex.connect.features.event_details.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_details.actions.EventDetailsFromDeeplinkLoaded
import com.obdavex.connect.features.event_details.actions.EventDetailsLoadCalled
import com.obdavex.connect.features.event_details.actions.EventDetailsOpenedFromDeeplink
import com.obdavex.connect.features.event_details.actions.EventLoaded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventDetailsMiddleware(
  val core: Core
) : ReduxMiddleware() {

  /**
   * Any action other than the three matched types falls through the when and has no effect.
   */
  override fun apply(action: ReduxAction) {
    when (action) {
      is EventDetailsFromDeeplinkLoaded -> {
        core.routingOperations.openEventDetails()
      }
      is EventDetailsOpenedFromDeeplink -> {
        openEventDetailsFromDeeplink(action)
      }
      is EventDetailsLoadCalled -> {
        // The screen opens before the data arrives. EventDetailsState.reduce also clears its
        // fields on this same action.
        core.routingOperations.openEventDetails()

        launch(Dispatchers.IO) {
          val networkResponse = core.networkOperations.getEventDetails(action.eventId)
          when (networkResponse) {
            is NetworkOperations.Result.Data ->
              if (networkResponse.value.event != null) {
                core.dispatch(
                  EventLoaded(networkResponse.value)
                )
              } else {
                core.routingOperations.open404()
              }
            else -> core.handleErrors(networkResponse)
          }
        }
      }
    }
  }

  /**
   * Navigation here waits for a non-null event. A missing event or a failed request therefore
   * never opens the details screen.
   */
  private fun openEventDetailsFromDeeplink(action: EventDetailsOpenedFromDeeplink) {
    launch(Dispatchers.IO) {
      val networkResponse = core.networkOperations.getEventDetails(action.eventId)

      when (networkResponse) {
        is NetworkOperations.Result.Data ->
          if (networkResponse.value.event != null) {
            core.dispatch(
              EventDetailsFromDeeplinkLoaded(networkResponse.value)
            )
          } else {
            core.routingOperations.open404()
          }
        else -> core.handleErrors(networkResponse)
      }
    }
  }
}
