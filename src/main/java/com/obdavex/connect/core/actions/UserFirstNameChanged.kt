/*
 * Implements ReduxAction and carries a new first name as a non-null string.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class UserFirstNameChanged(val newFirstName: String) : ReduxAction
