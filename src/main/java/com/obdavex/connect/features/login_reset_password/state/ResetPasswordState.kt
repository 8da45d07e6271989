/*
 * Keeps the reset-password email, its validity and a dialog flag; every edit revalidates, and
 * reduce ignores all actions.
 */
package com.obdavex.connect.features.login_reset_password.state

import android.util.Patterns

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class ResetPasswordState(
	var email: String? = null,
	var isEmailValid: Boolean = true,
	var shouldShowDialog: Boolean = false
): BaseState {
	fun setNewEmail(newEmail: String) {
		email = newEmail
		isEmailValid = validateEmail(newEmail)
	}

	fun validate() {
		// A null email, never set, counts as invalid here, unlike the true default.
		isEmailValid = email?.let { validateEmail(it) } ?: false
	}

	private fun validateEmail(email: String) = when {
		email.trim().isEmpty() -> false
		else -> Patterns.EMAIL_ADDRESS.matcher(email).matches()
	}

	override fun reduce(action: ReduxAction) {

	}
}
