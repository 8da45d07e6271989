/*
 * Redux action carrying event-details query data loaded for a deeplink-opened event.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventDetailsQuery

class EventDetailsFromDeeplinkLoaded(
        val queryResult: GetEventDetailsQuery.Data
) : ReduxAction
