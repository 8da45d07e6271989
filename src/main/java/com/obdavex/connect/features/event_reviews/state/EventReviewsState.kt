/*
 * Keeps the draft review for each event, keyed by event id, together with the current pager
 * position, and `reduce` changes both in place for each dispatched action. Login and main-data
 * refresh both merge the server's events-to-review into the map and reset the position to 0.
 * Rating edits and review mutations only change ids already in the map. The navigation actions
 * move the position.
 */
package com.obdavex.connect.features.event_reviews.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_details.actions.EventReviewed
import com.obdavex.connect.features.event_reviews.actions.EventReviewItemRatingChanged
import com.obdavex.connect.features.event_reviews.actions.EventReviewsNextPressed
import com.obdavex.connect.features.event_reviews.actions.EventReviewsPositionChanged
import com.obdavex.connect.features.event_reviews.actions.EventReviewsPreviousPressed
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn

class EventReviewsState(
  val eventReviews: MutableMap<String, ReviewState> = mutableMapOf(),
  var position: Int = 0
) : BaseState {
  /**
   * A rating of 0 means the server sent no review for the event (see the `?: 0` fallback below).
   */
  data class ReviewState(val rating: Int, val text: String?)

  override fun reduce(action: ReduxAction) {
    when (action) {
      is UserLoggedIn -> {
        position = 0
        // `putAll` adds or overwrites entries by id but keeps ids that are absent from the new
        // result; a null `eventsToReview` list merges nothing.
        eventReviews.putAll(action.queryResult.eventsToReview?.map {
          it.fragments.eventFragment.id to ReviewState(
            it.fragments.eventFragment.myReview?.rating ?: 0,
            it.fragments.eventFragment.myReview?.text
          )
        }.orEmpty())
      }
      is AppMainDataRefreshed -> {
        position = 0
        eventReviews.putAll(action.queryResult.eventsToReview?.map {
          it.fragments.eventFragment.id to ReviewState(
            it.fragments.eventFragment.myReview?.rating ?: 0,
            it.fragments.eventFragment.myReview?.text
          )
        }.orEmpty())
      }
      is EventReviewItemRatingChanged -> {
        // A rating change for an id not yet loaded by login or refresh is dropped.
        eventReviews[action.eventId]?.let {
          eventReviews.put(action.eventId, it.copy(rating = action.newRating))
        }
      }
      is EventReviewed -> {
        // The mutation result is applied only to events already tracked here.
        if (eventReviews[action.eventId] != null) {
          val event = action.mutationResult.createEventReview?.event
          val myReview = event?.fragments?.eventFragment?.myReview

          // If the response carries no review, the entry keeps its current rating and text.
          myReview?.let {
            eventReviews.put(action.eventId, ReviewState(it.rating, it.text))
          }
        }
      }
      is EventReviewsPositionChanged -> {
        position = action.newPosition
      }
      is EventReviewsNextPressed -> position++
      is EventReviewsPreviousPressed -> position = (position - 1).coerceAtLeast(0)
    }
  }
}
