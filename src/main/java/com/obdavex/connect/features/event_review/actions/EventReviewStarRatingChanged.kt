/*
 * Action carrying a new star rating, dispatched from ratingChanged.
 */
package com.obdavex.connect.features.event_review.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewStarRatingChanged(val rating: Int) : ReduxAction
