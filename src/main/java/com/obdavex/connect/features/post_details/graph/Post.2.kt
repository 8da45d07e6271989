package com.obdavex.connect.features.post_details.graph

import com.obdavex.connect.features.feed.graph.HOME_FEED_ID
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.feed.ui.PostProps.AudienceProps
import com.obdavex.connect.features.feed.ui.PostProps.PinProps
import com.obdavex.connect.features.feed.ui.PostProps.TopicProps
import com.obdavex.connect.features.feed.ui.Video
import com.obdavex.connect.features.network_details.graph.Topic
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.network.api.MemberResponse.Role.Badge.BadgeCode
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils

/**
 * networkId is the feed being viewed and decides pin permission and pin counts; the author's badge
 * comes from the post's own network.
 */
fun Post.build(
  networkId: String,
  isTopicShown: Boolean
): PostProps {
  val network = audience.network
  val audienceProps =
    if (network != null) {
      AudienceProps.Network(
          name = network.name,
          openNetwork = Command(network::openDetails),
          topic = audience.topic?.let { it: Topic ->
            TopicProps(
                topicId = it.topicId,
                name = it.name,
                openTopic = if (isTopicShown) {
                  // The topic stays visible but has no open action when isTopicShown is false.
                  Command(it::open)
                } else {
                  null
                }
            )
          }
      )
    } else {
      // A post with no network goes to friends.
      AudienceProps.Friends
    }
  // Pinning is allowed when the current user's role in the network grants "pin_post" creation
  val canPin = system.currentUser.user
      ?.roleInNetwork(networkId)
      ?.permissions
      ?.firstOrNull { it.code == "pin_post" }
      ?.create ?: false
  // A post without a network passes null here, which can yield no badge.
  val badgeCode = author.roleInNetwork(network?.id)?.badge?.code
  return PostProps(
      id = id,
      pin =
        if (pinModel != null && !canPin) {
          PinProps.Pinned()
        } else if (pinModel == null && !canPin) {
          PinProps.Unpinned()
        } else if (pinModel != null && canPin) {
          // With no expiration date, endsOn is an empty string.
          PinProps.EditablePinned(endsOn = pinModel?.expirationDate ?: "", unpin = Command(this::unpin))
        } else if (pinModel == null && canPin) {
          // With no pin here, a feed that already has a pinned post gets OverridePreviousPin. The
          // home feed counts the current user's home pins and any other feed counts the network's
          // pins; && binds before ||, and a missing network counts as 0.
          if (networkId == HOME_FEED_ID && system.currentUser.home.feed.pinnedPostCount > 0 || networkId != HOME_FEED_ID && (network?.feed?.pinnedPostCount ?: 0) > 0) {
            PinProps.EditableUnpinned(pinAction = PinProps.EditableUnpinned.PinAction.OverridePreviousPin(pinPost = Command(this::pin)))
          } else {
            PinProps.EditableUnpinned(pinAction = PinProps.EditableUnpinned.PinAction.NewPin(pinPost = Command(this::pin)))
          }
        } else {
          PinProps.Unpinned()
        },
      author = author.fullname,
      authorBadge =
        when {
          // First match wins, so moderator outranks guide and guide outranks friend.
          badgeCode == BadgeCode.MODERATOR -> UserBadgeProps.MODERATOR
          badgeCode == BadgeCode.GUIDE -> UserBadgeProps.GUIDE
          author.isFriend -> UserBadgeProps.FRIEND
          else -> UserBadgeProps.NONE
        },
      postedAgo = DateUtils.formatPostDate(createdTime),
      edit =
        if (author.isCurrentUser) {
          Command(this::edit)
        } else {
          null
        },
      delete = deleteIfMine,
      avatar = author.avatar,
      mentions = mentions,
      text = text,
      title = title,
      linkPreview = linkPreview,
      image =
        image?.let {
          Image(
              url = it.url,
              width = it.width,
              height = it.height
          )
        },
      video =
        video?.let {
          Video(
              thumbnail = it.thumbnail,
              duration = it.duration,
              play = Command(it::play)
          )
        },
      audience = audienceProps,
      editTopic =
        if (audienceProps !is AudienceProps.Friends) {
          Command(audience::editTopic)
        } else {
          null
        },
      isAuthor = author.isCurrentUser,
      openProfile = Command(author::open),
      report = reportIfNotMine,
      interactions = SocialInteractionsProps(
          isReactedWithLike = reaction,
          reactionsCount = reactionsCount,
          showcaseReactions = reactedMembers.featuredReactions,
          reactionWithLike = Command(this::reactWithLike),
          reactionWithOtherReaction = CommandWith(this::reactWith),
          showAllReactions = Command(reactedMembers::open),
          commentsCount = commentsCount,
          openComments = Command(this::openComments)
      )
  )
}
