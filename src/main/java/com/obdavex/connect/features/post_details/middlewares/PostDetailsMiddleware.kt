/*
 * Reacts to PostDetailsOpened by opening the post details screen through the core's routing
 * operations.
 */
package com.obdavex.connect.features.post_details.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.PostDetailsOpened
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware

class PostDetailsMiddleware(
    val core: Core
): ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        // Any other action falls through the when without effect.
        when (action) {
            is PostDetailsOpened -> {
                core.routingOperations.openPostDetails()
            }
        }
    }

}
