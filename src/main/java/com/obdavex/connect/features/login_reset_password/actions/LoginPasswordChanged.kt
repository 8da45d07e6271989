/*
 * Redux action carrying the newly entered password as newPassword.
 */
package com.obdavex.connect.features.login_reset_password.actions

import com.obdavex.connect.core.base.ReduxAction

class LoginPasswordChanged(val newPassword: String) : ReduxAction
