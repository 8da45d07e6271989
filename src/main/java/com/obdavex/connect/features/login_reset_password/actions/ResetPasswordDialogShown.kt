/*
 * Data-free Redux action the reset-password presenter dispatches after popping the screen.
 */
package com.obdavex.connect.features.login_reset_password.actions

import com.obdavex.connect.core.base.ReduxAction

class ResetPasswordDialogShown : ReduxAction
