/*
 * Action carrying an event id with its previous rating and message.
 */
package com.obdavex.connect.features.event_review.actions

import com.obdavex.connect.core.base.ReduxAction

class EventReviewOpened(val eventId: String, val oldRating: Int, val oldMessage: String?) : ReduxAction
