/*
 * Holds the data EventsListFragment renders: one page of event items plus the list type that picks
 * the title and empty-state texts.
 */
package com.obdavex.connect.features.events_list.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.events_list.state.EventsListState
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class EventsListProps(
  val pagination: PaginationData2<EventListItem>,
  val type: EventsListState.EventListType
) {
  /**
   * One row's values. open always has a command, while edit, delete, rsvp and eventType may be
   * null.
   */
  class EventListItem(
    val open: Command,
    val isMyEvent: Boolean,
    val isPremium: Boolean,
    val id: String,
    val image: Image,
    val name: String,
    val date: String,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val hostName: String,
    val rsvp: EventProps.RSVP?,
    val eventType: EventCardType?,
    val edit: Command?,
    val delete: Command?
  )
}
