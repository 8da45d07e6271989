/*
 * Carries nullable credentials plus validity flags computed before dispatch by Login.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction

class UserTriedLogin(
  val email: String?,
  val password: String?,
  val isValidEmail: Boolean,
  val isValidPassword: Boolean
) : ReduxAction
