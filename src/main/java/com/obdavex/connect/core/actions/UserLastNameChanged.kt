/*
 * Implements ReduxAction and carries a new last name as a non-null string.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class UserLastNameChanged(val newLastName: String) : ReduxAction
