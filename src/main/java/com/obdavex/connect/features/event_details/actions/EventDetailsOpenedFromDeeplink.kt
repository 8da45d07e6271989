/*
 * Redux action carrying the id of an event opened from a deeplink.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

class EventDetailsOpenedFromDeeplink(
        val eventId: String
) : ReduxAction
