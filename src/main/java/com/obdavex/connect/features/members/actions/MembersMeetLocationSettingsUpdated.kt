/*
 * Redux action carrying one member location response, the only data it holds.
 */
package com.obdavex.connect.features.members.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class MembersMeetLocationSettingsUpdated(val location: MemberResponse.LocationResponse) :
  ReduxAction
