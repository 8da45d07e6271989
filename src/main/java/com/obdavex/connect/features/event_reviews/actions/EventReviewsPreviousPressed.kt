/*
 * Payload-free action dispatched to step the reviews screen back one position.
 */
package com.obdavex.connect.features.event_reviews.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewsPreviousPressed : ReduxAction
