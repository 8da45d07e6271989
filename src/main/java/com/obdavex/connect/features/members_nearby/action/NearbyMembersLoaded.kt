/*
 * Redux action carrying the fetched nearby members response as its membersNearMe payload.
 */
package com.obdavex.connect.features.members_nearby.action

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.members.Members

class NearbyMembersLoaded(val membersNearMe: Members.Response.MembersResponse) : ReduxAction
