package com.obdavex.connect.features.event_reviews.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.event_reviews.ui.EventReviewsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventReviewsPresenter(val core: Core) : BasePresenter<EventReviewsProps>(core) {
    override fun build(): EventReviewsProps {
        val eventReviews = core.system.eventReviews
        val props = EventReviewsProps(
            reviews = eventReviews.getEventReviewItems().map {
                // A missing review shows as rating 0 with null input text.
                EventReviewsProps.EventReviewPropsItem(
                    eventId = it.eventId,
                    title = it.getEvent().title,
                    photoUrl = it.getEvent().image.url,
                    rating = it.getReview()?.rating ?: 0,
                    inputText = it.getReview()?.text,
                    ratingChanged = CommandWith(it::ratingChanged),
                    openFullscreen = Command(it::openFullscreen)
                )
            },
            backPressed = Command(core::popCurrentScreen),
            nextOrSubmitPressed = if (eventReviews.isPositionLast()) Command(core::popCurrentScreen) else Command(eventReviews::next),
            previousPressed = if (!eventReviews.isPositionFirst()) Command(eventReviews::previous) else null,
            showSubmit = eventReviews.isPositionLast(),
            position = eventReviews.getPosition(),
            positionChanged = CommandWith(eventReviews::positionChanged)
        )

        return props
    }
}
