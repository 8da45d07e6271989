/*
 * Reads the review items and current position from system state and turns navigation calls into
 * dispatched actions. It keeps no state of its own, so every getter reflects the state at call
 * time.
 */
package com.obdavex.connect.features.event_reviews.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.event_reviews.actions.EventReviewsNextPressed
import com.obdavex.connect.features.event_reviews.actions.EventReviewsPositionChanged
import com.obdavex.connect.features.event_reviews.actions.EventReviewsPreviousPressed

class EventReviews(val system: ConnectSystem) {
    fun getEventReviewItems(): List<EventReviewItem> =
        system.state.events.eventReviewsItems().map {
            // Each entry's key becomes the event id, and a new item list is built on every call.
            EventReviewItem(it.key, system)
        }

    fun getPosition(): Int = system.state.events.eventReviewsPosition()

    /**
     * With three items, only position 2 counts as last. With none, the target is -1, so position 0
     * is not last.
     */
    fun isPositionLast(): Boolean = getPosition() == getEventReviewItems().size - 1

    fun isPositionFirst(): Boolean = getPosition() == 0

    fun next() {
        system.dispatch(EventReviewsNextPressed())
    }

    fun previous() {
        system.dispatch(EventReviewsPreviousPressed())
    }

    fun positionChanged(newPosition: Int) {
        system.dispatch(EventReviewsPositionChanged(newPosition))
    }
}
