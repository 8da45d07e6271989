/*
 * Action for creating a profession; the middleware sends the job title's code, the company and the
 * primary flag.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class ProfessionSaveCalled(
  val jobTitle: MemberResponse.JobTitleResponse,
  val company: String?,
  val isPrimary: Boolean
) : ReduxAction
