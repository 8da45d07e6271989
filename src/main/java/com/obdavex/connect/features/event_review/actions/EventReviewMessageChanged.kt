package com.obdavex.connect.features.event_review.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Carries the review text as typed so far.
 */
class EventReviewMessageChanged(val message: String) : ReduxAction
