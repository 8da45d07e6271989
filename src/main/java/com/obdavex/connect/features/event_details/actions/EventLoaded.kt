/*
 * Redux action carrying event-details query data, dispatched by Event.refreshAndLoadComments.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventDetailsQuery

class EventLoaded(
        val queryResult: GetEventDetailsQuery.Data
) : ReduxAction
