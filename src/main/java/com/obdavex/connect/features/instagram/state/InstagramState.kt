package com.obdavex.connect.features.instagram.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

/**
 * Both fields are mutable; isLoading starts false.
 */
class InstagramState(
    var isLoading: Boolean = false,
    /** The boolean indicates if [Instagram Auth Token] expired.
     * Initially, this will be marked as expired. */
    var isInstagramTokenExpired: Boolean = true
) : BaseState {
    /**
     * Every action is ignored, so both fields change only through direct assignment.
     */
    override fun reduce(action: ReduxAction) {}
}
