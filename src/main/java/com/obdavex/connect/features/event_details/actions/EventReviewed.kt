/*
 * Redux action pairing an event id with its review mutation result, dispatched by
 * Event.sendRating.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.ReviewEventMutation

class EventReviewed(
    val eventId: String,
    val mutationResult: ReviewEventMutation.Data
) : ReduxAction
