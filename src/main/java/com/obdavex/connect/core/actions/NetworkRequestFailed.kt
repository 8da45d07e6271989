/*
 * Implements ReduxAction with no fields, so it signals a failed request by its type alone.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworkRequestFailed : ReduxAction
