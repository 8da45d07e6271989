/*
 * Turns the current events data state into the props the events screen renders, binding commands
 * to methods on the system and presenters.
 */
package com.obdavex.connect.features.events.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.events.state.EventsState
import com.obdavex.connect.features.events.ui.EventsProps
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventsPresenter(private val core: Core) :
    BasePresenter<EventsProps>(core) {
    override fun build(): EventsProps =
        EventsProps(
            events = when (core.readState.events.eventsDataState()) {
                is EventsState.DataState.NoConnection -> EventsProps.EventsType.NoConnection(
                    noConnectionProps = NoConnectionProps(Command(core.system.events::refresh))
                )
                is EventsState.DataState.Data -> EventsProps.EventsType.Data(
                    createEvent = Command(core.newEventPresenter::openCreateEvent)
                )
            },
            tabChanged = CommandWith(core.system.events::tabChanged)
        )
}
