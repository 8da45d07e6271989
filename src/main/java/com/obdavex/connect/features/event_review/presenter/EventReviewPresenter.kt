/*
 * Builds the review screen's props from EventReview each time build is called. Both action kinds
 * wrap the same send command; an edit action is chosen while a review is being edited, otherwise a
 * create action. Loading wins over finished, and the form data state appears only when neither
 * flag holds.
 */
package com.obdavex.connect.features.event_review.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_review.ui.EventReviewProps
import com.obdavex.connect.features.event_review.ui.EventReviewProps.EventReviewStateProps
import com.obdavex.connect.features.event_review.ui.EventReviewProps.EventReviewStateProps.Data
import com.obdavex.connect.features.event_review.ui.EventReviewProps.EventReviewStateProps.Data.Action.CreateReview
import com.obdavex.connect.features.event_review.ui.EventReviewProps.EventReviewStateProps.Data.Action.EditReview
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventReviewPresenter(val core: Core) : BasePresenter<EventReviewProps>(core) {

  override fun build(): EventReviewProps {
    val eventReview = core.system.eventReview

    val actionType = if (eventReview.isEditing) {
      EditReview(Command(eventReview::send))
    } else {
      CreateReview(Command(eventReview::send))
    }

    val state = when {
      eventReview.isLoading -> EventReviewStateProps.Loading
      eventReview.isFinished -> EventReviewStateProps.Success
      else -> Data(actionType)
    }
    // A missing event gives an empty title and a null image; input callbacks route back to
    // EventReview's dispatching methods, and close pops the current screen through core.
    return EventReviewProps(
      eventTitle = eventReview.event?.title ?: "",
      rating = eventReview.rating,
      ratingChanged = CommandWith(eventReview::ratingChanged),
      eventImage = eventReview.event?.image?.url,
      reviewText = eventReview.reviewMessage,
      reviewTextChanged = CommandWith(eventReview::reviewMessageChanged),
      state = state,
      close = Command(core::popCurrentScreen),
    )
  }
}
