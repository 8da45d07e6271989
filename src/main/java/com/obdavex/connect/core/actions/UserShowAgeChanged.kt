/*
 * Implements ReduxAction and carries one boolean telling whether the user's age is shown.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class UserShowAgeChanged(val showMyAge: Boolean) : ReduxAction
