/*
 * Watches dispatched actions and, for rating changes only, sends the new rating for that event on
 * the IO dispatcher. Other actions are ignored here.
 */
package com.obdavex.connect.features.event_reviews.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.event_reviews.actions.EventReviewItemRatingChanged

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventReviewsMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        when (action) {
            is EventReviewItemRatingChanged -> {
                // The rating is sent off the dispatching thread, and its result is not turned into
                // another action here.
                launch(Dispatchers.IO) {
                    action.eventId.let { core.system.event(it).sendRating(action.newRating) }
                }
            }
        }
    }
}
