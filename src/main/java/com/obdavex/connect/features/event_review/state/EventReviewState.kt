/*
 * Holds the review screen's mutable state and updates it in place as actions reach reduce. An
 * opening action seeds the fields from any earlier review. Rating and message actions store user
 * edits. The loading, network-failure and reviewed actions toggle isLoading and isFinished.
 */
package com.obdavex.connect.features.event_review.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_details.actions.EventReviewed
import com.obdavex.connect.features.event_review.actions.EventReviewMessageChanged
import com.obdavex.connect.features.event_review.actions.EventReviewOpened
import com.obdavex.connect.features.event_review.actions.EventReviewSendRatingLoading
import com.obdavex.connect.features.event_review.actions.EventReviewStarRatingChanged

class EventReviewState(
    var eventId: String? = null,
    var starRating: Int = 0,
    var reviewMessage: String? = null,
    var isLoading: Boolean = false,
    var isFinished: Boolean = false,
    var isEditing: Boolean = false
) : BaseState {

    override fun reduce(action: ReduxAction) {
        // Actions not matched here leave every field unchanged.
        when (action) {
            is EventReviewOpened -> {
                eventId = action.eventId
                starRating = action.oldRating
                reviewMessage = action.oldMessage
                // Editing is decided by the old message alone, so an earlier rating with a null
                // message counts as a new review.
                isEditing = action.oldMessage != null
                isLoading = false
                // Both flags are reset so that reopening after a finished send starts from an idle
                // screen.
                isFinished = false
            }
            is EventReviewStarRatingChanged -> this.starRating = action.rating
            is EventReviewMessageChanged -> this.reviewMessage = action.message
            is EventReviewSendRatingLoading -> isLoading = true
            is NetworkRequestFailed -> isLoading = false
            is EventReviewed -> {
                // A reviewed event ends loading and marks the review finished in one step.
                isLoading = false
                isFinished = true
            }
        }
    }
}
