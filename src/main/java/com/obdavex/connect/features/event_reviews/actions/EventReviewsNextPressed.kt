/*
 * Payload-free action dispatched when the reviews screen's next control is used.
 */
package com.obdavex.connect.features.event_reviews.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewsNextPressed : ReduxAction
