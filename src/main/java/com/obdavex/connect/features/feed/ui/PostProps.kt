package com.obdavex.connect.features.feed.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class PostProps(
  val id: String,
  val pinProps: PinProps,
  val username: String,
  val badge: UserBadgeProps,
  val postStatus: String,
  val edit: Command?,
  val delete: Command?,
  val userImage: String?,
  val mentions: List<PostDetailsProps.MentionProps>,
  val text: String?,
  val title: String?,
  val linkPreview: LinkPreview?,
  val postImage: Image?,
  val video: Video?,
  val audience: AudienceProps,
  val editTopic: Command?,
  val isMyPost: Boolean,
  val openProfile: Command,
  val report: CommandWith<ReportModel>?,
  val social: SocialInteractionsProps
) {
  class TopicProps(
    val id: String,
    val name: String,
    val openTopic: Command?,
  )

  sealed class AudienceProps {
    class Network(
      val name: String,
      val open: Command?,
      val topic: TopicProps?,
    ) : AudienceProps() {
    }

    /**
     * Unlike Network, Friends has no name, open command or topic.
     */
    object Friends : AudienceProps()
  }

  sealed class PinProps {
    /**
     * These classes are stateless but not data classes or objects, so two instances compare by
     * identity.
     */
    class Pinned : PinProps()
    class Unpinned : PinProps()
    /**
     * Only the editable variants carry commands; Pinned and Unpinned are display-only.
     */
    class EditablePinned(val expirationDate: String, val unpin: Command) : PinProps()
    class EditableUnpinned(val pinAction: PinAction) : PinProps() {
      /**
       * Both actions carry the same Command type, so only the subtype tells them apart.
       */
      sealed class PinAction {
        class NewPin(val pin: Command) : PinAction()
        class OverridePreviousPin(val pin: Command) : PinAction()
      }
    }
  }
}
