/*
 * Turns review actions into side effects: opening the review screen, or sending the rating over
 * the network on an IO coroutine. Any other action falls through to Unit. A Data result is
 * dispatched as EventReviewed with the event id and the returned value, and any other result goes
 * to core.handleErrors.
 */
package com.obdavex.connect.features.event_review.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_details.actions.EventReviewed
import com.obdavex.connect.features.event_review.actions.EventReviewOpened
import com.obdavex.connect.features.event_review.actions.EventReviewSendRatingCalled

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventReviewMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) = when (action) {
    is EventReviewOpened -> open()
    is EventReviewSendRatingCalled -> sendRating(action.eventId, action.rating, action.message)
    else -> Unit
  }

  private fun open() {
    core.routingOperations.openEventReview()
  }

  private fun sendRating(eventId: String, rating: Int, reviewMessage: String?) {
    // The request runs on the IO dispatcher, so apply returns before the network call completes.
    launch(Dispatchers.IO) {
      val result = core.networkOperations.reviewEvent(eventId, rating, reviewMessage)
      if (result is NetworkOperations.Result.Data) {
        core.dispatch(EventReviewed(eventId, result.value))
      } else {
        core.handleErrors(result)
      }
    }
  }
}
