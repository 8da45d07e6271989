/*
 * Data-free Redux action dispatched once the auth service returns data.
 */
package com.obdavex.connect.features.login_reset_password.actions

import com.obdavex.connect.core.base.ReduxAction

class ResetPasswordSuccessful : ReduxAction
