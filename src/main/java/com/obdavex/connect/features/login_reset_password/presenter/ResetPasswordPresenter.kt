/*
 * Builds reset-password props from the current state: email, validity and the dialog flag are read
 * once per build, while the commands act later through core. resetPassword is passed as a method
 * reference, so it reads whatever state exists when it runs, not the values captured here.
 */
package com.obdavex.connect.features.login_reset_password.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordDialogShown
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordEmailChanged
import com.obdavex.connect.features.login_reset_password.ui.ResetPasswordProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class ResetPasswordPresenter(
  private val core: Core
) : BasePresenter<ResetPasswordProps>(core) {

  override fun build(): ResetPasswordProps {
    val resetPassword = core.system.login.resetPassword
    return ResetPasswordProps(
      email = resetPassword.email,
      emailChanged = CommandWith { newEmail: String -> core.dispatch(ResetPasswordEmailChanged(newEmail)) },
      isValidEmail = resetPassword.isValidEmail(),
      shouldShowDialog = resetPassword.shouldShowDialog,
      dialogShown = Command {
        // Leaves the screen first, then dispatches the dialog-shown action.
        core.popCurrentScreen()
        core.dispatch(ResetPasswordDialogShown())
      },
      resetPassword = Command(resetPassword::resetPassword),
      close = Command { core.popCurrentScreen() }
    )
  }
}
