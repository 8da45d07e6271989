@file:JvmName("AnnouncementKt")

package com.obdavex.connect.features.announcements.graph

import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

/**
 * Values are read once, so the props are a snapshot and need a rebuild after state changes; the
 * commands re-read state when run.
 */
fun Announcement.build() = AnnouncementsProps.AnnouncementProps(
  id = id,
  subtitle = subtitle,
  title = title,
  text = text,
  image = image,
  open = Command(::open),
  social = SocialInteractionsProps(
    reaction = reaction,
    usersReactedAmount = reactionsCount,
    featuredReactions = reactedMembers.featuredReactions,
    like = Command(::reactWithLike),
    react = CommandWith(::reactWith),
    showReactedUsersList = Command(reactedMembers::open),
    commentsCount = commentsCount,
    openComments = Command(::openComments)
  )
)
