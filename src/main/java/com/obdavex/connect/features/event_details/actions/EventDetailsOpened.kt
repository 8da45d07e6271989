/*
 * Redux action carrying the opened event's id, dispatched by Event.open.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

class EventDetailsOpened(
        val eventId: String
) : ReduxAction
