/*
 * Action with no payload, signalling that creating an event failed.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventFailed : ReduxAction
