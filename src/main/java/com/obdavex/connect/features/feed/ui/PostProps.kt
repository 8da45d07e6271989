/*
 * Models one rendered post and how it changes between two versions. areContentsTheSame compares
 * the displayed fields of two PostProps. getChangePayload records which of those fields differ as
 * string entries in a Bundle, reading the new values from its argument. Pin and audience state are
 * sealed classes, so both functions mostly compare them by subclass. authorWithNetwork builds the
 * header text, with a drawable span between the author name and the network name.
 */
package com.obdavex.connect.features.feed.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.obdavex.connect.R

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

    object Friends : AudienceProps()
  }

  /**
   * Pinned and Unpinned carry no data, while the Editable variants carry the actions;
   * areContentsTheSame compares these by subclass, and for EditableUnpinned also by the PinAction
   * subclass.
   */
  sealed class PinProps {
    class Pinned : PinProps()
    class Unpinned : PinProps()
    class EditablePinned(val expirationDate: String, val unpin: Command) : PinProps()
    class EditableUnpinned(val pinAction: PinAction) : PinProps() {
      sealed class PinAction {
        class NewPin(val pin: Command) : PinAction()
        class OverridePreviousPin(val pin: Command) : PinAction()
      }
    }
  }
}

/**
 * Commands, id and the audience name are not compared, so two props that differ only in callbacks
 * count as equal; social.featuredReactions must hold at least three entries or the index reads
 * throw.
 */
fun PostProps.areContentsTheSame(value: PostProps): Boolean {
    // True only when both sides are EditableUnpinned with the same PinAction subclass; for
    // example, NewPin against OverridePreviousPin gives false.
    val pinPropsTheSame = pinProps is PostProps.PinProps.EditableUnpinned &&
        value.pinProps is PostProps.PinProps.EditableUnpinned &&
        (
            (
                pinProps.pinAction is PostProps.PinProps.EditableUnpinned.PinAction.OverridePreviousPin &&
                    value.pinProps.pinAction is PostProps.PinProps.EditableUnpinned.PinAction.OverridePreviousPin
                ) ||
                (
                    pinProps.pinAction is PostProps.PinProps.EditableUnpinned.PinAction.NewPin &&
                        value.pinProps.pinAction is PostProps.PinProps.EditableUnpinned.PinAction.NewPin
                    )
            )

    // Image and video are compared only by URL. A Network audience matches another Network when
    // the topic ids match, with both null counting as equal; Friends never matches Network.
    return postImage?.url == value.postImage?.url &&
        video?.thumbnail?.url == value.video?.thumbnail?.url &&
        userImage == value.userImage &&
        social.commentsCount == value.social.commentsCount &&
        username == value.username &&
        badge == value.badge &&
        postStatus == value.postStatus &&
        text == value.text &&
        title == value.title &&

        ((pinProps is PostProps.PinProps.Pinned && value.pinProps is PostProps.PinProps.Pinned) ||
            (pinProps is PostProps.PinProps.Unpinned && value.pinProps is PostProps.PinProps.Unpinned) ||
            (pinProps is PostProps.PinProps.EditablePinned && value.pinProps is PostProps.PinProps.EditablePinned) ||
            pinPropsTheSame) &&

        social.usersReactedAmount == value.social.usersReactedAmount &&
        social.featuredReactions[0] == value.social.featuredReactions[0] &&
        social.featuredReactions[1] == value.social.featuredReactions[1] &&
        social.featuredReactions[2] == value.social.featuredReactions[2] &&
        linkPreview == value.linkPreview &&
        ((audience is PostProps.AudienceProps.Friends && value.audience is PostProps.AudienceProps.Friends) ||
            (audience is PostProps.AudienceProps.Network &&
                value.audience is PostProps.AudienceProps.Network &&
                value.audience.topic?.id == audience.topic?.id)) &&
        social.reaction == value.social.reaction
}

/**
 * Each entry is put only when its field differs, so an empty Bundle means none of the checked
 * fields changed; a null new text or URL is stored as a null string.
 */
fun PostProps.getChangePayload(value: PostProps): Bundle =
    Bundle().apply {
        if (value.text != text) {
            putString("text", value.text)
        }
        if (value.title != title) {
            putString("title", value.title)
        }
        if (value.postImage != postImage) {
            putString("image", value.postImage?.url)
        }
        if (value.social.reaction != social.reaction) {
            putString("reaction", value.social.reaction.toString())
        }
        if (value.video?.thumbnail != video?.thumbnail) {
            putString("video", value.video?.thumbnail?.url)
        }

        // Any change among the first three featured reactions or in the reacted count yields one
        // featured_reactions entry.
        if (value.social.featuredReactions[0] != social.featuredReactions[0] ||
            value.social.featuredReactions[1] != social.featuredReactions[1] ||
            value.social.featuredReactions[2] != social.featuredReactions[2] ||
            value.social.usersReactedAmount != social.usersReactedAmount
        ) {
            putString("featured_reactions", value.social.reaction.toString())
        }
        // Only a switch between EditablePinned and EditableUnpinned is recorded; a change between
        // Pinned and Unpinned, or within one subclass, adds nothing.
        if (pinProps is PostProps.PinProps.EditablePinned && value.pinProps is PostProps.PinProps.EditableUnpinned ||
            pinProps is PostProps.PinProps.EditableUnpinned && value.pinProps is PostProps.PinProps.EditablePinned
        ) {
            putString("pin_changed", "pin")
        }
        // Topic changes are checked only when both versions are Network audiences; a switch to or
        // from Friends adds no entry.
        if (audience is PostProps.AudienceProps.Network && value.audience is PostProps.AudienceProps.Network) {
            if (value.audience.topic?.id != audience.topic?.id) {
                putString("topic_changed", "topic")
            }
        }
    }

const val ADDITIONAL_SPACE_CHARS_BEFORE_ICON = 2
const val ADDITIONAL_SPACE_CHARS_AFTER_WITH_ICON = 3

fun PostProps.authorWithNetwork(context: Context): SpannableString {
    // With Friends the network part is empty, which leaves the username followed by three spaces.
    val entireString = "$username   ${(audience as? PostProps.AudienceProps.Network)?.name.orEmpty()}"
    return SpannableString(entireString).apply {
        // The icon replaces the middle of the three spaces between username and audience
        val spaceStartIndex = username.length + ADDITIONAL_SPACE_CHARS_BEFORE_ICON
        // For username "Ann" (length 3) the span runs from 5 to 6, covering only index 5, the last
        // of the three spaces at indices 3 to 5.
        val spaceEndIndex = username.length + ADDITIONAL_SPACE_CHARS_AFTER_WITH_ICON

        setSpan(
            ImageSpan(context, R.drawable.ic_postto, DynamicDrawableSpan.ALIGN_BOTTOM),
            spaceStartIndex,
            spaceEndIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}
