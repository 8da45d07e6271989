/*
 * Implements ReduxAction and carries a new city name as a non-null string.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class UserCityChanged(val newCity: String) : ReduxAction
