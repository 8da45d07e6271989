/*
 * Action carrying a profession's fields; the middleware only uses it to route to the
 * add-profession screen.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class AddProfessionOpened(
  val id: String?,
  val isSecondary: Boolean,
  val jobTitle: MemberResponse.JobTitleResponse?,
  val company: String?
) : ReduxAction
