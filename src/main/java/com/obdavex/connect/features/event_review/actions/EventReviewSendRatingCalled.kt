/*
 * Action carrying the event id, rating and optional message to send.
 */
package com.obdavex.connect.features.event_review.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewSendRatingCalled(val eventId: String, val rating: Int, val message: String?) : ReduxAction
