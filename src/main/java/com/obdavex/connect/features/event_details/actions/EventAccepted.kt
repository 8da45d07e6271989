/*
 * Redux action carrying the accept mutation's result, dispatched by Event.accept.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.AcceptEventMutation

class EventAccepted(
        val mutationResult: AcceptEventMutation.Data
) : ReduxAction
