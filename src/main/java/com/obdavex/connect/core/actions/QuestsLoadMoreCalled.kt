package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Marks the user's quests as loading while the next page is requested.
 */
class QuestsLoadMoreCalled(val userId: String) : ReduxAction
