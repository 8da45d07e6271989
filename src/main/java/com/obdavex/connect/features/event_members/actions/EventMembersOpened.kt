/*
 * Redux action signalling that event members were opened, carrying the event response.
 */
package com.obdavex.connect.features.event_members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.EventResponse

class EventMembersOpened(val eventResponse: EventResponse) : ReduxAction
