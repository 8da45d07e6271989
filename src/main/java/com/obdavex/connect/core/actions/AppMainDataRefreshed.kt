/*
 * Action carrying both the member response and the main-data query result from one refresh.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.user.RefreshAppMainDataQuery

class AppMainDataRefreshed(
    val memberResponse: MemberResponse,
    val queryResult: RefreshAppMainDataQuery.Data
) : ReduxAction
