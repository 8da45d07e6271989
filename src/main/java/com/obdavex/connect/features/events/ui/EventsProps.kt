/*
 * Immutable state for the events screen. `EventsType` tells the fragment whether to show the tabs
 * (`Data`) or the no-connection view, and `tabChanged` reports the selected `EventScreens` value.
 */
package com.obdavex.connect.features.events.ui

import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventsProps(
  val events: EventsType,
  val tabChanged: CommandWith<EventScreens>
) {

  enum class EventScreens {
    DISCOVER, CALENDAR, MY_EVENTS,
  }

  sealed class EventsType {
    class Data(
      val createEvent: Command
    ) : EventsType()

    class NoConnection(
      val noConnectionProps: NoConnectionProps
    ) : EventsType()
  }
}
