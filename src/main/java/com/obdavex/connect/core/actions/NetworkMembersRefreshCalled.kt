package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Reloads the network's members from the first page.
 */
class NetworkMembersRefreshCalled(val id: String) : ReduxAction
