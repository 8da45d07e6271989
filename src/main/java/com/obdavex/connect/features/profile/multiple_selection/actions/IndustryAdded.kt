/*
 * This ReduxAction carries the current user's id and a list of industry responses, and neither
 * field is nullable.
 */
package com.obdavex.connect.features.profile.multiple_selection.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class IndustryAdded(
  val currentUserId: String,
  val newIndustries: List<MemberResponse.IndustryResponse>
) : ReduxAction
