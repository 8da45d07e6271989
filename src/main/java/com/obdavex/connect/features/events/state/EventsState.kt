/*
 * Tracks whether events data is available or lost to a missing connection, starting as Data.
 */
package com.obdavex.connect.features.events.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class EventsState(var dataState: DataState = DataState.Data) : BaseState {
    sealed class DataState {
        object Data : DataState()
        object NoConnection : DataState()
    }

    fun eventsRefreshed() {
        dataState = DataState.Data
    }

    fun eventsNotConnected() {
        dataState = DataState.NoConnection
    }

    /**
     * Ignores every action. dataState changes only through the methods above or by direct
     * assignment.
     */
    override fun reduce(action: ReduxAction) {}
}
