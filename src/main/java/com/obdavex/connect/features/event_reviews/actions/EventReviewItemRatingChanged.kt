/*
 * Action carrying one event's newly chosen review rating for dispatch.
 */
package com.obdavex.connect.features.event_reviews.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewItemRatingChanged(val eventId: String, val newRating: Int) : ReduxAction
