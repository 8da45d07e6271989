/*
 * Action carrying the id of the event the app was deep-linked to.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class AppDeeplinkedToEvent(val eventId: String) : ReduxAction
