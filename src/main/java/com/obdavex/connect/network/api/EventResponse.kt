/*
 * Turns an EventFragment into a plain event record, converting each nested fragment into the
 * matching image, location, member, network or review type.
 */
package com.obdavex.connect.network.api

import com.obdavex.connect.fragment.EventFragment

data class EventResponse(
  val id: String,
  val timezoneId: String?,
  val endDate: String?,
  val insertedAt: String,
  val invitedUsersCount: Int,
  val acceptedUsersCount: Int,
  val acceptedUsersAvatars: List<String>,
  val currentUserStatus: String?,
  val images: List<ImageResponse>,
  val eventLocation: EventLocation?,
  val startDate: String,
  val text: String?,
  val title: String,
  val isNew: Boolean,
  val premium: PremiumEventResponse?,
  val user: MemberResponse,
  val invitedNetworks: List<NetworkResponse>?,
  val conferenceLink: String?,
  val commentsCount: Int,
  val myReview: Review?
) {
  companion object {
    const val query = EVENT_QUERY
  }

  /**
   * A missing title becomes an empty string. myReview is never null: with no review it becomes
   * Review(0, null). Location and premium stay null when absent, and premium keeps only its link.
   */
  internal constructor(fragment: EventFragment) : this(
    fragment.id,
    fragment.timezoneId,
    fragment.endDate,
    fragment.insertedAt,
    fragment.invitedUsersCount,
    fragment.acceptedUsersCount,
    fragment.acceptedUsersAvatars,
    fragment.currentUserStatus,
    fragment.images.map { ImageResponse(it.fragments.imageFragment) },
    fragment.eventLocation?.fragments?.eventLocationFragment?.let { EventLocation(it) },
    fragment.startDate,
    fragment.text,
    fragment.title ?: "",
    fragment.isNew,
    fragment.premium?.let { premium ->
      PremiumEventResponse(
        premium.link
      )
    },
    MemberResponse(fragment.user.fragments.memberFragment),
    fragment.invitedNetworks.map { NetworkResponse(it.fragments.networkFragment) },
    fragment.conferenceLink,
    fragment.commentsCount,
    Review(
      fragment.myReview?.rating ?: 0,
      fragment.myReview?.text
    )
  )

  /**
   * Holds the current user's rating and text, with rating 0 when no review exists.
   */
  class Review(
    val rating: Int,
    val text: String?
  )
}
