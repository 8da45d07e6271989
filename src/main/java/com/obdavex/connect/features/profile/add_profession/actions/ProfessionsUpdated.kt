/*
 * Action carrying the member returned by a profession mutation; null when the response lacks it.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.fragment.MemberFragment

class ProfessionsUpdated(
  val member: MemberFragment?) : ReduxAction
