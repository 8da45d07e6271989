/*
 * Redux action carrying the reject mutation's result, dispatched by Event.decline.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.RejectEventMutation

class EventRejected(
        val mutationResult: RejectEventMutation.Data
) : ReduxAction
