/*
 * Action to make a profession primary; the middleware sends only professionId, not userId.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction

class ProfessionSetAsPrimaryCalled(
  val userId: String,
  val professionId: String
) : ReduxAction
