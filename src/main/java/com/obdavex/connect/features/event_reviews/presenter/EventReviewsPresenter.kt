/*
 * Builds the reviews screen props from the system's review graph. It makes one item per event with
 * title, image, rating and text, and binds commands to that item's methods and to the navigation
 * methods. Each build is a snapshot of the current state.
 */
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
            events = eventReviews.getEventReviewItems().map {
                EventReviewsProps.EventReviewPropsItem(
                    id = it.eventId,
                    eventTitle = it.getEvent().title,
                    image = it.getEvent().image.url,
                    rating = it.getReview()?.rating ?: 0,
                    reviewText = it.getReview()?.text,
                    ratingChanged = CommandWith(it::ratingChanged),
                    openFullReview = Command(it::openFullscreen)
                )
            },
            close = Command(core::popCurrentScreen),
            next = if (eventReviews.isPositionLast()) Command(core::popCurrentScreen) else Command(eventReviews::next),
            previous = if (!eventReviews.isPositionFirst()) Command(eventReviews::previous) else null,
            isAllEventsSeen = eventReviews.isPositionLast(),
            position = eventReviews.getPosition(),
            positionChanged = CommandWith(eventReviews::positionChanged)
        )

        return props
    }
}
