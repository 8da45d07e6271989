/*
 * Bundles what the event review screen shows and its callbacks, together with a state that is
 * Loading, Success, or Data carrying an action.
 */
package com.obdavex.connect.features.event_review.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventReviewProps(
  val eventTitle: String,
  val rating: Int,
  val ratingChanged: CommandWith<Int>,
  val eventImage: String?,
  val reviewText: String?,
  val reviewTextChanged: CommandWith<String>,
  val state: EventReviewStateProps,
  val close: Command
) {
  sealed class EventReviewStateProps {
    class Data(val action: Action) : EventReviewStateProps() {
      /**
       * Each subclass passes its send or update command up as command, so callers can run it
       * without matching on the case.
       */
      sealed class Action(
        val command: Command
      ) {
        class CreateReview(val send: Command) : Action(send)
        class EditReview(val update: Command) : Action(update)
      }
    }
    object Loading : EventReviewStateProps()
    object Success : EventReviewStateProps()
  }
}
