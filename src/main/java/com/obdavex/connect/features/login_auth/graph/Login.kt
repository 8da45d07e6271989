/*
 * Exposes login form state read from system.state.main and turns user intents into dispatched
 * actions. Every property getter reads state again on each access, so callers see the latest state
 * rather than a snapshot. Password login uses two separate calls: tryAuthWithPassword only
 * dispatches LoginValidateData, while authWithPassword packages the current email, password and
 * both validity flags into UserTriedLogin.
 */
package com.obdavex.connect.features.login_auth.graph

import android.app.Activity

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.login_auth.actions.LoginValidateData
import com.obdavex.connect.features.login_auth.actions.UserTriedLogin
import com.obdavex.connect.features.login_auth.actions.UserTriedLoginWithApple
import com.obdavex.connect.features.login_auth.actions.UserTriedLoginWithFacebook
import com.obdavex.connect.features.login_auth.actions.UserTriedLoginWithGoogle
import com.obdavex.connect.features.login_reset_password.graph.ResetPassword

class Login(private val system: ConnectSystem) {

  val email: String?
    get() = system.state.main.loginEmail()

  val isValidEmail: Boolean
    get() = system.state.main.loginIsValidEmail()

  val password: String?
    get() = system.state.main.loginPassword()

  val isValidPassword: Boolean
    get() = system.state.main.loginIsValidPassword()

  val isFailed: Boolean
    get() = system.state.main.loginIsFailed()

  val isLoading: Boolean
    get() = system.state.main.loginIsLoading()

  /**
   * Builds a new ResetPassword around the same system on every access.
   */
  val resetPassword: ResetPassword
    get() = ResetPassword(system)

  fun openResetPassword() {
    system.core.routingOperations.openResetPassword()
  }

  fun tryAuthWithPassword() {
    system.core.dispatch(LoginValidateData())
  }

  fun authWithPassword() {
    system.core.dispatch(UserTriedLogin(email, password, isValidEmail, isValidPassword))
  }

  /**
   * Social logins dispatch through system rather than system.core, and pass the Activity inside
   * the action.
   */
  fun authWithApple(activity: Activity) {
    system.dispatch(UserTriedLoginWithApple(activity))
  }

  fun authWithGoogle(activity: Activity) {
    system.dispatch(UserTriedLoginWithGoogle(activity))
  }

  fun authWithFacebook(activity: Activity) {
    system.dispatch(UserTriedLoginWithFacebook(activity))
  }
}
