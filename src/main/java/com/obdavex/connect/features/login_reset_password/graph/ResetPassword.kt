/*
 * Reads the reset email, its validity and the dialog flag from the system's main state, and runs
 * the reset request. resetPassword checks the email locally first, then calls the auth service.
 */
package com.obdavex.connect.features.login_reset_password.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordSuccessful
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordTryFailed

class ResetPassword(
  private val system: ConnectSystem
) {

  val email: String?
    get() = system.state.main.resetPasswordEmail()

  fun isValidEmail(): Boolean {
    return system.state.main.resetPasswordEmailIsValid()
  }

  val shouldShowDialog: Boolean
    get() = system.state.main.resetPasswordShouldShowDialog()

  suspend fun resetPassword() {
    // Copied to a local because the getter reads state on each access; the local lets the null
    // check smart-cast.
    val myEmail = email
    if (myEmail == null || !isValidEmail()) {
      system.dispatch(ResetPasswordTryFailed())
      return
    }

    val loginService = system.core.authService
    // Only a Data result counts as success; any other result goes to handleErrors, and no failure
    // action is dispatched here.
    when (val result = loginService.resetPassword(myEmail)) {
      is NetworkOperations.Result.Data -> system.dispatch(ResetPasswordSuccessful())
      else -> system.core.handleErrors(result)
    }
  }
}
