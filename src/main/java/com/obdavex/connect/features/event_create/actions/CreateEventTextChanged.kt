/*
 * Action carrying the new event text, which may be null.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventTextChanged(val newText: String?) : ReduxAction
