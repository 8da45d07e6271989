/*
 * Implements ReduxAction with no fields, so its type alone marks status loading.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class StatusLoading : ReduxAction
