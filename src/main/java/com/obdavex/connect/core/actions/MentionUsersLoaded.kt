/*
 * Action carrying the member query data loaded for mentions.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMembersQuery

class MentionUsersLoaded(
    val queryResult: GetMembersQuery.Data
) : ReduxAction
