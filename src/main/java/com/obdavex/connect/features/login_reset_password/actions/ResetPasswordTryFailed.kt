/*
 * Data-free Redux action dispatched when reset runs with a missing or invalid email.
 */
package com.obdavex.connect.features.login_reset_password.actions

import com.obdavex.connect.core.base.ReduxAction

class ResetPasswordTryFailed : ReduxAction
