/*
 * Action carrying the new conference link, which may be null.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventConferenceLinkChanged(val newLink: String?) : ReduxAction
