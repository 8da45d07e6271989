/*
 * Turns calendar refresh and load-more requests into network fetches of ten events each on the IO
 * dispatcher, then dispatches the results back into the store. A refresh passes a null cursor and
 * yields EventCalendarRefreshed; a load-more continues from the given cursor and yields
 * EventCalendarLoaded. apply ignores every other action. A failed load-more raises
 * NoInternetConnectionAction only when the calendar was empty, while refresh passes no failure
 * handler.
 */
package com.obdavex.connect.features.events_calendar.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.events_calendar.actions.EventCalendarLoadMoreCalled
import com.obdavex.connect.features.events_calendar.actions.EventCalendarLoaded
import com.obdavex.connect.features.events_calendar.actions.EventCalendarRefreshCalled
import com.obdavex.connect.features.events_calendar.actions.EventCalendarRefreshed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventsCalendarMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        when (action) {
            is EventCalendarRefreshCalled -> refresh()
            is EventCalendarLoadMoreCalled -> loadMore(action.endCursor, action.isCalendarEmpty)
        }
    }

    fun refresh() {
        launch(Dispatchers.IO) {
            core.networkOperations.getCalendarEvents(10, null)
                    .handleResult(core, onSuccess = {
                        core.dispatch(EventCalendarRefreshed(it))
                    })
        }
    }

    fun loadMore(endCursor: String?, calendarIsEmpty: Boolean) {
        launch(Dispatchers.IO) {
            // The empty flag was captured when the action was built, so it reflects the list
            // before this fetch started.
            core.networkOperations.getCalendarEvents(10, endCursor)
                    .handleResult(core, onSuccess = {
                        core.dispatch(EventCalendarLoaded(it))
                    }, onFail = {
                        // Only report a missing connection when there is nothing on screen yet
                        if (calendarIsEmpty) core.dispatch(NoInternetConnectionAction())
                    })
        }
    }

}
