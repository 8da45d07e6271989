package com.obdavex.connect.features.login_auth.actions

import android.app.Activity
import com.obdavex.connect.core.base.ReduxAction

/**
 * The activity hosts the Google sign-in flow.
 */
class UserTriedLoginWithGoogle(val activity: Activity) : ReduxAction
