/*
 * Implements ReduxAction and pairs userAuth0Id with userTelegramId, both non-null strings.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class UserTelegramOpened(val userAuth0Id: String, val userTelegramId: String) : ReduxAction
