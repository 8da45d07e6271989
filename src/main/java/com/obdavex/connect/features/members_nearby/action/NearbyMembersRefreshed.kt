/*
 * Redux action carrying a nearby members response, kept as a type distinct from the loaded action.
 */
package com.obdavex.connect.features.members_nearby.action

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.Members

class NearbyMembersRefreshed(val membersNearMe: Members.Response.MembersResponse): ReduxAction
