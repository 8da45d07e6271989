/*
 * Implements ReduxAction with no fields, so its type alone signals a notification counter
 * increment.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class NotificationCounterIncremented : ReduxAction
