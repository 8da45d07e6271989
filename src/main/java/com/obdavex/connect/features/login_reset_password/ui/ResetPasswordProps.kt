/*
 * Immutable snapshot the fragment renders: field values plus the commands it invokes to report
 * edits, dialog display, reset and close.
 */
package com.obdavex.connect.features.login_reset_password.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class ResetPasswordProps(
	val email: String?,
	val emailChanged: CommandWith<String>,
	val isValidEmail: Boolean,
	val shouldShowDialog: Boolean,
	val dialogShown: Command,
	val resetPassword: Command,
	val close: Command
)
