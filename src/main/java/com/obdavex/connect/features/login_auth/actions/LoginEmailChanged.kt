/*
 * Payload-free ReduxAction carrying a replacement email string.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction

class LoginEmailChanged(val newEmail: String) : ReduxAction
