/*
 * Redux action carrying the edited reset email, dispatched by the presenter's emailChanged.
 */
package com.obdavex.connect.features.login_reset_password.actions

import com.obdavex.connect.core.base.ReduxAction

class ResetPasswordEmailChanged(val newEmail: String) : ReduxAction
