/*
 * Holds the login form's email, password, validity flags and failure and loading flags, and clears
 * them all when a UserLoggedIn action is reduced. Each setter marks its field valid and clears the
 * failure until validateData checks both fields again.
 */
package com.obdavex.connect.features.login_auth.state

import android.util.Patterns

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn

class LoginState(
    var email: String? = null,
    var isValidEmail: Boolean = true,
    var isFailed: Boolean = false,
    var password: String? = null,
    var isValidPassword: Boolean = true,
    var isLoading: Boolean = false
) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is UserLoggedIn -> {
        clear()
      }
      else -> Unit
    }
  }

  fun setNewEmail(newEmail: String) {
    email = newEmail
    isValidEmail = true
    isFailed = false
  }

  fun setNewPassword(newPassword: String) {
    password = newPassword
    isValidPassword = true
    isFailed = false
  }

  fun validateData() {
    // The stored email is trimmed before matching, so surrounding spaces neither fail the check
    // nor stay in the state.
    email = email?.trim()
    // The elvis operator binds tighter than the comparison, so a null password counts as length 0;
    // "abc12" (5) is invalid and "abc123" (6) is valid.
    isValidPassword = password?.length ?: 0 >= 6
    // A null email is invalid.
    isValidEmail = email?.let { validateEmail(it) } ?: false
  }

  private fun validateEmail(email: String) =

      if (email.isEmpty()) {
        false
      } else {
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
      }

  fun clear() {
    email = null
    isValidEmail = true
    isFailed = false
    password = null
    isValidPassword = true
    isLoading = false
  }
}
