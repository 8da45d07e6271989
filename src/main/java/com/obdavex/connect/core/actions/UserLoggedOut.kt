/*
 * Implements ReduxAction with no fields, so its type alone signals that the user logged out.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class UserLoggedOut : ReduxAction
