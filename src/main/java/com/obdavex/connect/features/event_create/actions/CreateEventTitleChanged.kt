/*
 * Action carrying the new event title, which may be null.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventTitleChanged(val newTitle: String?) : ReduxAction
