/*
 * Marker ReduxAction with no fields; its type alone carries meaning.
 */
package com.obdavex.connect.features.login_auth.actions

import com.obdavex.connect.core.base.ReduxAction

class UserFailedToTryLogin : ReduxAction
