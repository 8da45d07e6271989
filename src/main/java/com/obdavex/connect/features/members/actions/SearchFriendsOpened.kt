package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * Search Friends
 */

class SearchFriendsOpened : ReduxAction
