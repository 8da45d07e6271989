/*
 * Action pairing the CreateEvent response with the CreateEventState photo, delivered together in
 * one object.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.network.api.events.CreateEvent

class CreateEventFinished(
  val mutationResult: CreateEvent.Response,
  val photo: CreateEventState.Photo
) : ReduxAction
