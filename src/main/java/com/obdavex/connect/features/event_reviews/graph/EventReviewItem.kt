/*
 * Wraps one event id with the system so callers can read that event and its stored review, and
 * dispatch rating or fullscreen-review actions for it.
 */
package com.obdavex.connect.features.event_reviews.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.event_review.actions.EventReviewOpened
import com.obdavex.connect.features.event_reviews.actions.EventReviewItemRatingChanged
import com.obdavex.connect.features.event_reviews.state.EventReviewsState

class EventReviewItem(val eventId: String, val system: ConnectSystem) {
    fun getEvent(): Event = system.event(eventId)

    fun getReview(): EventReviewsState.ReviewState? =
        system.state.events.eventReviewRating(eventId)

    fun ratingChanged(rating: Int) {
        system.dispatch(EventReviewItemRatingChanged(eventId, rating))
    }

    fun openFullscreen() {
        // With no stored review, the review opens with rating 0 and null text.
        system.dispatch(EventReviewOpened(eventId, getReview()?.rating ?: 0, getReview()?.text))
    }
}
