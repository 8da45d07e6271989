/*
 * Redux action wrapping a GetNewPeopleInNetworksQuery.Data result, the same payload type as
 * NewMembersLoadedMore.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery

class NewMembersRefreshed(val queryResult: GetNewPeopleInNetworksQuery.Data) : ReduxAction
