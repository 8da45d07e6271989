/*
 * Action carrying a further page of member query data for mentions.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMembersQuery

class MentionsUsersLoadedMore(
    val queryResult: GetMembersQuery.Data
) : ReduxAction
