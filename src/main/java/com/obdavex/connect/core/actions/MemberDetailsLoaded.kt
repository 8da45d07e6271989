/*
 * Action carrying the query data for a member looked up by user id.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetMemberByUserIdQuery

class MemberDetailsLoaded(
    val queryResult: GetMemberByUserIdQuery.Data
) : ReduxAction
