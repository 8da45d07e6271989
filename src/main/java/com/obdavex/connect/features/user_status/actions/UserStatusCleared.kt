/*
 * Action with no data, dispatched when the status is cleared.
 */
package com.obdavex.connect.features.user_status.actions

import com.obdavex.connect.core.base.ReduxAction

class UserStatusCleared : ReduxAction
