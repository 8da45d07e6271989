/*
 * Contract for state slices; reduce returns nothing, so changes happen inside the slice.
 */
package com.obdavex.connect.core.base

interface BaseState {
    fun reduce(action: ReduxAction)
}
