/*
 * Payload-free ReduxAction, distinguished from other actions solely by its type.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction

class UserFailedSocialLogin : ReduxAction
