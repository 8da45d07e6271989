/*
 * Keeps a mutable loading flag, false by default, under the shared state contract.
 */
package com.obdavex.connect.features.linkedin.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class LinkedinState(var isLoading: Boolean = false):BaseState {

    override fun reduce(action: ReduxAction) {
    }
}
