/*
 * Middleware for introductions whose apply receives every dispatched ReduxAction but does nothing
 * with it.
 */
package com.obdavex.connect.features.introductions.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware

class IntroductionsMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
    }
}
