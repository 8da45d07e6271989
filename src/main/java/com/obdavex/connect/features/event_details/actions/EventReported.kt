package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the reported entity; lists drop it as if the event were deleted.
 */
class EventReported(val id: String) : ReduxAction
