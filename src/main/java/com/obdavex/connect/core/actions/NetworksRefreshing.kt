/*
 * Implements ReduxAction with no fields, so its type alone marks a networks refresh.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NetworksRefreshing : ReduxAction
