package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the network whose member list is opened.
 */
class NetworkMembersOpened(val id: String) : ReduxAction
