/*
 * Redux action for opening members of an event; the id may be null.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

class EventDetailsOpenMembers(
        val eventId: String?
) : ReduxAction
