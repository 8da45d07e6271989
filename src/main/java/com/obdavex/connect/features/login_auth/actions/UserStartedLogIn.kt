/*
 * Payload-free ReduxAction; handlers recognise it purely by its class.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction

class UserStartedLogIn : ReduxAction
