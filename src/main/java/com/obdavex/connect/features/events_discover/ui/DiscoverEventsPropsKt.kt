@file:JvmName("DiscoverEventsPropsKt")

package com.obdavex.connect.features.events_discover.ui

import com.obdavex.connect.utils.Command

/**
 * Lets callers read categories without matching on the state. Empty and Loading both give an empty
 * list.
 */
fun DiscoverEventsProps.DiscoverPropsState.items(): List<DiscoverEventsProps.DiscoverCategoryProps> {
  return when (this) {
    is DiscoverEventsProps.DiscoverPropsState.Loaded -> this.categories
    else -> emptyList()
  }
}

/**
 * Non-Loaded states report 0, so the invited count shows 0 rather than failing.
 */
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
 * Null both when not Loaded and when Loaded carries no command.
 */
fun DiscoverEventsProps.DiscoverPropsState.getLocationPermissions(): Command? {
  return when (this) {
    is DiscoverEventsProps.DiscoverPropsState.Loaded -> this.getLocationPermission
    else -> null
  }
}
