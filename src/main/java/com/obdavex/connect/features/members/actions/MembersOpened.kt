package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * New Members
 */

class MembersOpened : ReduxAction
