package com.obdavex.connect.features.login_auth.actions

import android.app.Activity
import com.obdavex.connect.core.base.ReduxAction

/**
 * The activity hosts the Facebook sign-in flow.
 */
class UserTriedLoginWithFacebook(val activity: Activity) : ReduxAction
