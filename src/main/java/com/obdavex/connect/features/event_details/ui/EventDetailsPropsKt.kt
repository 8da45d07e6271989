@file:JvmName("EventDetailsPropsKt")

package com.obdavex.connect.features.event_details.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.event_details.ui.EventDetailsProps.EventType.EventSubType.CreatedByMe
import com.obdavex.connect.features.event_details.ui.EventDetailsProps.EventType.EventSubType.CreatedByUser
import com.obdavex.connect.features.event_details.ui.EventDetailsProps.EventType.EventSubType.Premium
import com.obdavex.connect.utils.Command

/**
 * Past always yields false.
 */
fun EventDetailsProps.EventType.isPremium(): Boolean {
  return when (this) {
    is EventDetailsProps.EventType.Offline -> this.subType is Premium
    is EventDetailsProps.EventType.Online -> this.subType is Premium
    else -> false
  }
}

/**
 * Null unless the event is Offline or Online and its subtype is CreatedByMe.
 */
fun EventDetailsProps.EventType.inviteIfMy(): Command? {
  return when (this) {
    is EventDetailsProps.EventType.Offline -> (this.subType as? CreatedByMe)?.openInviteUsers
    is EventDetailsProps.EventType.Online -> (this.subType as? CreatedByMe)?.openInviteUsers
    else -> null
  }
}

fun EventDetailsProps.EventType.rsvpIfNotMy(): EventProps.RSVP? {
  // The inner whens are exhaustive over the sealed subtype, so a new subtype fails to compile
  // here. A new EventType falls to else and yields null.
  return when (this) {
    is EventDetailsProps.EventType.Offline -> when (this.subType) {
      is Premium -> this.subType.rsvp
      is CreatedByMe -> null
      is CreatedByUser -> this.subType.rsvp
    }
    is EventDetailsProps.EventType.Online -> when (this.subType) {
      is Premium -> this.subType.rsvp
      is CreatedByMe -> null
      is CreatedByUser -> this.subType.rsvp
    }
    else -> null
  }
}

fun EventDetailsProps.EventType.conferenceLink(): String? {
  // Returns the link whether or not the event has started. Offline and Past give null.
  return (this as? EventDetailsProps.EventType.Online)?.link
}

fun EventDetailsProps.EventType.premiumLinkIfAny(): String? {
  return when (this) {
    is EventDetailsProps.EventType.Offline -> (this.subType as? Premium)?.premiumLink
    is EventDetailsProps.EventType.Online -> (this.subType as? Premium)?.premiumLink
    else -> null
  }
}

fun EventDetailsProps.EventType.isMy(): Boolean {
  return when (this) {
    is EventDetailsProps.EventType.Offline -> this.subType is CreatedByMe
    is EventDetailsProps.EventType.Online -> this.subType is CreatedByMe
    else -> false
  }
}

/**
 * True only for a started Online event whose RSVP is Going. The creator never gets it.
 */
fun EventDetailsProps.EventType.canShowJoinOnline(): Boolean {
  return when (this) {
    is EventDetailsProps.EventType.Online -> when {
      this.hasStarted -> when (this.subType) {
        is Premium -> this.subType.rsvp is EventProps.RSVP.Going
        is CreatedByMe -> false
        is CreatedByUser -> this.subType.rsvp is EventProps.RSVP.Going
      }
      else -> false
    }
    else -> false
  }
}
