package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the deleted event, taken from the delete mutation's response.
 */
class EventDeleted(val id: String) : ReduxAction
