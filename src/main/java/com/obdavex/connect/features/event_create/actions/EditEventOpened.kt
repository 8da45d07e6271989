/*
 * Action carrying an existing EventResponse that is opened for editing.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.EventResponse

class EditEventOpened(val event: EventResponse) : ReduxAction
