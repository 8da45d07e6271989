/*
 * Defines an immutable announcement model and a constructor that builds it from an
 * AnnouncementFragment, unwrapping nested fragments for the image and user and turning raw
 * reaction strings into Reaction values.
 */
package com.obdavex.connect.features.announcements.data

import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.fragment.AnnouncementFragment
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.feed.PostResponse

/**
 * Reaction counts are held twice, as a total in reactionsCount and per type in
 * reactionsTypesCounts, and nothing here checks that they agree.
 */
data class AnnouncementResponse(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val text: String?,
    val link: String?,
    val image: ImageResponse,
    val commentsCount: Int,
    val user: MemberResponse,
    val myReaction: Reaction?,
    val reactionsCount: Int,
    val reactionsTypesCounts: List<PostResponse.ReactionTypesResponse>,
    val buttonLabel: String?,
) {
  /**
   * The image and its imageFragment are dereferenced with !!, so a fragment missing either throws
   * NullPointerException; a null myReaction or rawValue gives a null myReaction, while an unknown
   * rawValue makes Reaction.valueOf throw IllegalArgumentException.
   */
  constructor(fragment: AnnouncementFragment) : this(
      id = fragment.id,
      title = fragment.title,
      subtitle = fragment.subtitle,
      text = fragment.text,
      link = fragment.announcementLink,
      image = ImageResponse(fragment.image!!.fragments.imageFragment!!),
      commentsCount = fragment.commentsCount,
      user = MemberResponse(fragment.user.fragments.memberFragment),
      myReaction = fragment.myReaction?.rawValue?.let { Reaction.valueOf(it) },
      reactionsCount = fragment.reactionsCount,
      reactionsTypesCounts = fragment.reactionsTypesCounts.map {
        // Each entry keeps its count and converts its reaction rawValue to a Reaction; map keeps
        // the list order and any duplicates.
        PostResponse.ReactionTypesResponse(
            count = it.count,
            reaction = Reaction.valueOf(it.reaction.rawValue))
      },
      buttonLabel = fragment.buttonLabel
  )
}
