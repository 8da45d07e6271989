/*
 * Payload-free Redux action, dispatched by Event.expandDescription to expand the description.
 */
package com.obdavex.connect.features.event_details.actions

import com.obdavex.connect.core.base.ReduxAction

class EventDescriptionExpanded : ReduxAction
