/*
 * Action for editing an existing profession by id; the middleware sends isPrimary only when it is
 * true.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class ProfessionUpdateCalled(
  val id: String,
  val jobTitle: MemberResponse.JobTitleResponse,
  val company: String?,
  val isPrimary: Boolean
) : ReduxAction
