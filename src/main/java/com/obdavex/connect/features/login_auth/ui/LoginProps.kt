/*
 * Holds what a login view shows and the commands it calls back: a state, the entered email and
 * password (either may be null), and one command each for field edits, opening reset-password,
 * each login method and closing.
 */
package com.obdavex.connect.features.login_auth.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class LoginProps(
  val state: LoginPropsState,
  val email: String?,
  val password: String?,

  val openResetPassword: Command,

  val emailChanged: CommandWith<String>,
  val passwordChanged: CommandWith<String>,

  val loginWithPassword: Command,
  val loginWithFacebook: Command,
  val loginWithGoogle: Command,
  val loginWithApple: Command,
  val close: Command
) {

  sealed class LoginPropsState {
    object Valid : LoginPropsState()
    object Loading : LoginPropsState()
    object Failed : LoginPropsState()
    /**
     * Records which of the two fields failed, so both can be flagged at once; the other states
     * carry no data.
     */
    class Invalid(
      val isValidEmail: Boolean,
      val isValidPassword: Boolean
    ) : LoginPropsState()
  }
}
