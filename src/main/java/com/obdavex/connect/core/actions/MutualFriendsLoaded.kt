/*
 * Implements ReduxAction and carries loaded GetMutualFriendsQuery data, with no separate user id
 * field.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMutualFriendsQuery

class MutualFriendsLoaded(val queryResult: GetMutualFriendsQuery.Data) : ReduxAction
