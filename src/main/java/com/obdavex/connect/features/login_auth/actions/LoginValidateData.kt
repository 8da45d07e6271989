/*
 * Payload-free ReduxAction that Login.tryAuthWithPassword dispatches before any credentials.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction

class LoginValidateData : ReduxAction
