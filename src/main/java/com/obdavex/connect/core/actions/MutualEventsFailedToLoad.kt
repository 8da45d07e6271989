package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Carries only the user id; the error itself goes to general error handling.
 */
class MutualEventsFailedToLoad(val userId: String) : ReduxAction
