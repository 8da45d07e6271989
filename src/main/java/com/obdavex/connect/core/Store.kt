/*
 * Holds the app state and, on each dispatch, reduces the action into it, refreshes the presenters,
 * then passes the action to each middleware.
 */
package com.obdavex.connect.core

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.state.State

class Store(
    var state: State,
    val middlewares: Set<ReduxMiddleware>,
    val updatePresenters: () -> Unit
) {

    fun dispatch(action: ReduxAction) {
        // The state is reduced before presenters refresh and before any middleware receives the
        // action.
        state.reduceAction(action)
        updatePresenters()
        middlewares.forEach { middleware -> middleware.apply(action) }
    }
}
