package com.obdavex.connect.features.event_details.ui

import com.obdavex.connect.data.EventProps
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.comments.ui.CommentsProps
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
   * Only Offline and Online carry a subtype. Past holds none, so the helpers report a past event
   * as not premium, not mine, with no RSVP, invite command or links.
   */
  sealed class EventType {
    class Offline(val subType: EventSubType) : EventType()
    /**
     * hasStarted alone gates the join button in canShowJoinOnline; a link being present is not
     * enough.
     */
    class Online(
        val link: String,
        val subType: EventSubType,
        val hasStarted: Boolean
    ) : EventType()
    class Past() : EventType()

    /**
     * CreatedByMe holds no RSVP, only the invite command. Premium and CreatedByUser both carry the
     * RSVP that rsvpIfNotMy and canShowJoinOnline read.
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
