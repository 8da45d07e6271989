/*
 * Action signalling that an event update request returned no data.
 */
package com.obdavex.connect.features.event_create.graph

import com.obdavex.connect.core.base.ReduxAction

class EditEventFailed : ReduxAction
