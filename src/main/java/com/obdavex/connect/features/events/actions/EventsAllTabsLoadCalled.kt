/*
 * Action with no payload, dispatched to ask that all events tabs load.
 */
package com.obdavex.connect.features.events.actions

import com.obdavex.connect.core.base.ReduxAction

class EventsAllTabsLoadCalled : ReduxAction
