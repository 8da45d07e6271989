/*
 * Marker action with no data, dispatched by send before the request.
 */
package com.obdavex.connect.features.event_review.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewSendRatingLoading : ReduxAction
