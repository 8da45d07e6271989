/*
 * Action dispatched before an event update request is sent.
 */
package com.obdavex.connect.features.event_create.graph

import com.obdavex.connect.core.base.ReduxAction

class EditEventStarted : ReduxAction
