/*
 * Action carrying the newly typed or picked status text, which may be null.
 */
package com.obdavex.connect.features.user_status.actions

import com.obdavex.connect.core.base.ReduxAction

class UserStatusChanged(val newStatus: String?) : ReduxAction
