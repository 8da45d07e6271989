/*
 * Action carrying the review position index the user moved to.
 */
package com.obdavex.connect.features.event_reviews.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewsPositionChanged(val newPosition : Int) : ReduxAction
