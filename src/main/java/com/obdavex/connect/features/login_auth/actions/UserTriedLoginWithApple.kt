package com.obdavex.connect.features.login_auth.actions

import android.app.Activity
import com.obdavex.connect.core.base.ReduxAction

/**
 * The activity hosts the Apple sign-in flow.
 */
class UserTriedLoginWithApple(val activity: Activity) : ReduxAction
