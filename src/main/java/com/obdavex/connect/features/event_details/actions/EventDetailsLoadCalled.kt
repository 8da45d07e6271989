/*
 * Redux action carrying the id of the event whose details to load.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

class EventDetailsLoadCalled(
        val eventId: String
) : ReduxAction
