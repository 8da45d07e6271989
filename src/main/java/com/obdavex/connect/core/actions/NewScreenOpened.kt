/*
 * Implements ReduxAction and carries a destination name as a non-null string.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NewScreenOpened(val destinationName: String) : ReduxAction
