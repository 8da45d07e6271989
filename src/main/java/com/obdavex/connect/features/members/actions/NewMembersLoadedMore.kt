/*
 * Redux action wrapping a GetNewPeopleInNetworksQuery.Data result, the only field it carries.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery

class NewMembersLoadedMore(val queryResult: GetNewPeopleInNetworksQuery.Data) : ReduxAction
