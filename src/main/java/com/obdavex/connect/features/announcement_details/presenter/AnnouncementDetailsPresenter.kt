package com.obdavex.connect.features.announcement_details.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.announcement_details.ui.AnnouncementDetailsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

/**
 * Maps the announcement currently opened in core.system into props for the details screen.
 */
class AnnouncementDetailsPresenter(val core: Core) : BasePresenter<AnnouncementDetailsProps>(core) {

  /**
   * Returns null while no announcement is opened, so no props are built.
   */
  override fun build(): AnnouncementDetailsProps? {
    val openedAnnouncement = core.system.openedAnnouncement
    return if (openedAnnouncement != null) {
      // Each bound reference below captures the announcement read in this build; commands act on
      // that instance until props are rebuilt.
      AnnouncementDetailsProps(
          section = openedAnnouncement.subtitle,
          title = openedAnnouncement.title,
          text = openedAnnouncement.text,
          image = openedAnnouncement.image,
          openLink = Command(openedAnnouncement::openLink),
          socialInteractionsProps = SocialInteractionsProps(
              reactionType = openedAnnouncement.reaction,
              reactionsCount = openedAnnouncement.reactionsCount,
              featuredReactions = openedAnnouncement.reactedMembers.featuredReactions,
              reactWithLike = Command(openedAnnouncement::reactWithLike),
              reactWith = CommandWith(openedAnnouncement::reactWith),
              openReactedMembers = Command(openedAnnouncement.reactedMembers::open),
              commentCounts = openedAnnouncement.commentsCount,
              openComments = Command(openedAnnouncement::openComments)
          ),
          buttonLabel = openedAnnouncement.buttonLabel,
          onClose = Command(core::popCurrentScreen)
      )
    } else
      null
  }
}
