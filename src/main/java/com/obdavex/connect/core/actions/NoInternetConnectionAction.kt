/*
 * Implements ReduxAction with no fields, so its type alone signals a missing internet connection.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NoInternetConnectionAction : ReduxAction
