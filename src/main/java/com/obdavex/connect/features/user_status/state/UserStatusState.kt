/*
 * Holds the edit-status screen's mutable state: the status text, whether the user changed it, and
 * a loading flag. Each value is set by its own mutator method; reduce does nothing.
 */
package com.obdavex.connect.features.user_status.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class UserStatusState(
    var currentStatus: String? = null,
    var statusChanged: Boolean = false,
    var isLoading: Boolean = false
) : BaseState {

    override fun reduce(action: ReduxAction) {
    }

    fun statusCleared() {
        statusChanged = true
        currentStatus = ""
    }

    fun currentStatusChanged(newStatus: String?) {
        statusChanged = true
        this.currentStatus = newStatus
    }

    fun currentStatusLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * Resets both flags and seeds the text, so a freshly opened editor starts unchanged and idle.
     */
    fun editStatusOpened(currentStatus: String?) {
        statusChanged = false
        isLoading = false
        this.currentStatus = currentStatus
    }
}
