/*
 * Holds the values and callbacks that an event details screen is built from, grouped into review
 * and comment props and an event type hierarchy. EventType separates offline, online and past
 * events, and the offline and online cases carry a subtype: premium, created by the current user,
 * or created by another user. The extension functions at the end look through that nesting, so a
 * caller can ask one question without matching both levels itself. A Past event has no subtype, so
 * each of those functions returns false or null for it.
 */
package com.obdavex.connect.features.event_details.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.event_details.ui.EventDetailsProps.EventType.EventSubType.CreatedByMe
import com.obdavex.connect.features.event_details.ui.EventDetailsProps.EventType.EventSubType.CreatedByUser
import com.obdavex.connect.features.event_details.ui.EventDetailsProps.EventType.EventSubType.Premium
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EventDetailsProps(
    val id: String,
    val timeZoneId: String?,
    val title: String,
    val image: String,
    val acceptedMembersAvatars: List<String>,
    val date: String,
    val isStarted: Boolean,
    val isFinished: Boolean,
    val eventLocation: EventLocation?,
    val isDescriptionExpanded: Boolean,
    val expandDescription: Command,
    val description: String?,
    val username: String?,
    val acceptedAmount: Int,
    val invitedPeopleAmount: Int,
    val invitedNetworksAmount: Int,
    val openProfile: Command?,
    val openUsers: Command,
    val edit: Command?,
    val delete: Command?,
    val report: CommandWith<ReportModel>?,
    val openLocationInMaps: Command?,
    val eventType: EventType,
    val currentUserAvatar: String?,
    val eventComments: EventComments,
    val review: ReviewProps,
    val back: Command,
) {

  class ReviewProps(
      val rating: Int,
      val text: String?,
      val ratingChanged: CommandWith<Int>?,
      val openFullReview: Command
  )

  class EventComments(
      val openComments: Command,
      val featuredComments: List<CommentsProps.ItemProps>,
  )

  /**
   * Offline and Online repeat the subType field because they share no base class member, so each
   * extension below has to branch on both cases.
   */
  sealed class EventType {
    class Offline(val subType: EventSubType) : EventType()
    class Online(
        val link: String,
        val subType: EventSubType,
        val hasStarted: Boolean
    ) : EventType()
    class Past() : EventType()

    /**
     * Premium and CreatedByUser carry an RSVP, while CreatedByMe carries an invite command
     * instead, so whether an RSVP exists depends on who created the event.
     */
    sealed class EventSubType {
      class Premium(
          val premiumLink: String?,
          val rsvp: EventProps.RSVP
      ) : EventSubType()

      class CreatedByMe(val openInviteUsers: Command) : EventSubType()
      class CreatedByUser(val rsvp: EventProps.RSVP) : EventSubType()
    }
  }
}

fun EventDetailsProps.EventType.isPremium(): Boolean {
  return when (this) {
    is EventDetailsProps.EventType.Offline -> this.subType is Premium
    is EventDetailsProps.EventType.Online -> this.subType is Premium
    else -> false
  }
}

/**
 * Returns a command only for a CreatedByMe subtype; for example, Online with a Premium subtype
 * gives null.
 */
fun EventDetailsProps.EventType.inviteIfMy(): Command? {
  return when (this) {
    is EventDetailsProps.EventType.Offline -> (this.subType as? CreatedByMe)?.openInviteUsers
    is EventDetailsProps.EventType.Online -> (this.subType as? CreatedByMe)?.openInviteUsers
    else -> null
  }
}

/**
 * The inner when has no else branch because EventSubType is sealed, so adding a subtype makes this
 * function and canShowJoinOnline fail to compile until they handle it.
 */
fun EventDetailsProps.EventType.rsvpIfNotMy(): EventProps.RSVP? {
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

/**
 * Only Online holds a link, so Offline and Past give null.
 */
fun EventDetailsProps.EventType.conferenceLink(): String? {
  return (this as? EventDetailsProps.EventType.Online)?.link
}

/**
 * premiumLink is nullable even inside Premium, so a null result does not show that the event is
 * not premium; isPremium answers that.
 */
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
 * Gives true only for an Online event that has started and whose RSVP is Going. For example, a
 * started CreatedByUser event with Going gives true, and the same event before it starts gives
 * false. A CreatedByMe event always gives false.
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
