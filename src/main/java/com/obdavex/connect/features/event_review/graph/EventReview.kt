/*
 * Reads the review screen's values from the event state and turns user input into dispatched
 * actions. Each getter reads system.state afresh on every access, so nothing is cached here. The
 * event is found by the id the state marks for review, and is null when no such id is set. send
 * needs that event, then dispatches the loading action followed by the send request, which carries
 * the current rating and message.
 */
package com.obdavex.connect.features.event_review.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.event_review.actions.EventReviewMessageChanged
import com.obdavex.connect.features.event_review.actions.EventReviewSendRatingCalled
import com.obdavex.connect.features.event_review.actions.EventReviewSendRatingLoading
import com.obdavex.connect.features.event_review.actions.EventReviewStarRatingChanged

class EventReview(val system: ConnectSystem) {

    val event: Event? get() {
        val eventId = system.state.events.eventIdForReview() ?: return null
        return system.event(eventId)
    }
    val rating: Int get() = system.state.events.eventStarRating()
    val reviewMessage: String? get() = system.state.events.eventReviewMessage()
    val isLoading: Boolean get() = system.state.events.eventReviewIsLoading()
    val isFinished: Boolean get() = system.state.events.eventReviewIsFinished()
    val isEditing: Boolean get() = system.state.events.eventReviewIsEditing()

    fun ratingChanged(rating: Int) {
        system.dispatch(EventReviewStarRatingChanged(rating))
    }

    fun reviewMessageChanged(message: String) {
        system.dispatch(EventReviewMessageChanged(message))
    }

    fun send() {
        // Without an event for review, send returns and dispatches nothing.
        val event = event ?: return
        system.dispatch(EventReviewSendRatingLoading())
        system.dispatch(EventReviewSendRatingCalled(event.id, rating, reviewMessage))
    }
}
