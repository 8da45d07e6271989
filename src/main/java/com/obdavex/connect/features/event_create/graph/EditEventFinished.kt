/*
 * Action carrying the updated event returned by a successful edit.
 */
package com.obdavex.connect.features.event_create.graph

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.EventResponse

class EditEventFinished(val eventResponse: EventResponse) : ReduxAction
