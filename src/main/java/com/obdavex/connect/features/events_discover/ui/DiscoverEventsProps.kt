/*
 * Describes what the discover events screen renders: a refresh command plus a discover state that
 * is empty, loading, or loaded. The loaded state carries an invite count, categories and an
 * optional location-permission command. Each category holds its events as ready-to-show items with
 * their own commands. The extension functions below read the loaded-only fields from any state and
 * return an empty list, zero or null when the state isn't Loaded. A renderer can therefore call
 * them without checking the state first.
 */
package com.obdavex.connect.features.events_discover.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.events_list.ui.EventCardType
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.utils.Command

class DiscoverEventsProps(
  val discover: DiscoverPropsState,
  val refresh: Command
) {

  sealed class DiscoverPropsState {
    object Empty : DiscoverPropsState()
    object Loading : DiscoverPropsState()
    /**
     * Only this state carries data, so every accessor below falls back when the state is not
     * Loaded.
     */
    class Loaded(
      val invitedAmount: Int,
      val openInvited: Command,
      val categories: List<DiscoverEventsProps.DiscoverCategoryProps>,
      val getLocationPermission: Command?
    ) : DiscoverPropsState()
  }

  class DiscoverCategoryProps(
    val id: String,
    val title: String?,
    val staticEventType: String?,
    val events: List<DiscoverEventItem>,
    val seeAll: Command
  )

  class DiscoverEventItem(
    val open: Command,
    val edit: Command?,
    val delete: Command?,
    val isPremium: Boolean,
    val isNew: Boolean,
    val isMy: Boolean,
    val id: String,
    val image: Image,
    val name: String,
    val date: String,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val hostName: String,
    val rsvp: EventProps.RSVP?,
    val eventType: EventCardType?,
    val acceptedMembersAvatars: List<String?>,
    val acceptedMembersAmount: Int,
    val openAcceptedMembers: Command,
  )
}

fun DiscoverEventsProps.DiscoverPropsState.items(): List<DiscoverEventsProps.DiscoverCategoryProps> {
  return when (this) {
    is DiscoverEventsProps.DiscoverPropsState.Loaded -> this.categories
    else -> emptyList()
  }
}

fun DiscoverEventsProps.DiscoverPropsState.invitedAmount(): Int {
  return when (this) {
    is DiscoverEventsProps.DiscoverPropsState.Loaded -> this.invitedAmount
    else -> 0
  }
}

fun DiscoverEventsProps.DiscoverPropsState.openInvited(): Command? {
  return when (this) {
    is DiscoverEventsProps.DiscoverPropsState.Loaded -> this.openInvited
    else -> null
  }
}

/**
 * A null result comes both from non-Loaded states and from a Loaded state whose
 * getLocationPermission is null.
 */
fun DiscoverEventsProps.DiscoverPropsState.getLocationPermissions(): Command? {
  return when (this) {
    is DiscoverEventsProps.DiscoverPropsState.Loaded -> this.getLocationPermission
    else -> null
  }
}
