/*
 * Sends both the hosting-events-opened and past-events-opened actions to the same events list
 * screen through core.routingOperations.
 */
package com.obdavex.connect.features.events_list.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.events_my.actions.EventsListHostingOpened
import com.obdavex.connect.features.events_my.actions.EventsListPastOpened

class EventsListMiddleware(val core: Core) : ReduxMiddleware() {
    /**
     * Any other action matches no branch and is ignored here.
     */
    override fun apply(action: ReduxAction) {
        when (action) {
            is EventsListHostingOpened -> core.routingOperations.openEventsList()
            is EventsListPastOpened -> core.routingOperations.openEventsList()
        }
    }
}
