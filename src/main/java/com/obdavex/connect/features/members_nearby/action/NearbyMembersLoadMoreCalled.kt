/*
 * Redux action requesting more nearby members after endCursor, which may be null.
 */
package com.obdavex.connect.features.members_nearby.action

import com.obdavex.connect.core.base.ReduxAction

class NearbyMembersLoadMoreCalled(
  val endCursor: String?
): ReduxAction
