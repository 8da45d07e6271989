/*
 * Field-less action, so only its type tells receivers what happened.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class AppRefreshFailed : ReduxAction
