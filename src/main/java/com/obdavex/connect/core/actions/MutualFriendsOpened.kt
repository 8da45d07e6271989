package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Opens the mutual friends screen of one user and clears the list shown for the previous user.
 */
class MutualFriendsOpened(val userId: String) : ReduxAction
