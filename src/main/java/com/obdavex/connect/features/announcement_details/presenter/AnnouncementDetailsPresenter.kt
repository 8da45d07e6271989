/*
 * Maps the opened announcement in core.system to the details screen props, or returns null when
 * none is open. Each action becomes a Command or CommandWith that calls a method of that
 * announcement or of its reactedMembers, so each tap calls back into the same object the props
 * were built from. The close action instead pops the current screen through core.
 */
package com.obdavex.connect.features.announcement_details.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.announcement_details.ui.AnnouncementDetailsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class AnnouncementDetailsPresenter(val core: Core) : BasePresenter<AnnouncementDetailsProps>(core) {

  override fun build(): AnnouncementDetailsProps? {
    // Reading into a local lets the null check smart-cast, and every field then comes from one
    // object.
    val openedAnnouncement = core.system.openedAnnouncement
    return if (openedAnnouncement != null) {
      AnnouncementDetailsProps(
          subtitle = openedAnnouncement.subtitle,
          title = openedAnnouncement.title,
          text = openedAnnouncement.text,
          image = openedAnnouncement.image,
          open = Command(openedAnnouncement::openLink),
          social = SocialInteractionsProps(
              reaction = openedAnnouncement.reaction,
              usersReactedAmount = openedAnnouncement.reactionsCount,
              featuredReactions = openedAnnouncement.reactedMembers.featuredReactions,
              like = Command(openedAnnouncement::reactWithLike),
              react = CommandWith(openedAnnouncement::reactWith),
              showReactedUsersList = Command(openedAnnouncement.reactedMembers::open),
              commentsCount = openedAnnouncement.commentsCount,
              openComments = Command(openedAnnouncement::openComments)
          ),
          buttonLabel = openedAnnouncement.buttonLabel,
          close = Command(core::popCurrentScreen)
      )
    } else
      null
  }
}
