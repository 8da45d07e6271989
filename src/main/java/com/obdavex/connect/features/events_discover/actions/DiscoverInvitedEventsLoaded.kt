/*
 * Wraps one fetched page of invited events as a dispatchable action.
 */
package com.obdavex.connect.features.events_discover.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetInvitedEventsQuery

class DiscoverInvitedEventsLoaded(
    val queryResult: GetInvitedEventsQuery.Data
) : ReduxAction
