/*
 * Builds the props for the post details screen from the post currently opened in core.system.
 * build reads that post and turns it, its featured comments and its audience into props through
 * private extension functions. User actions become Command or CommandWith values bound to the
 * post, its comments, the author or the network. Which actions are offered (edit, delete, topic
 * editing) depends on whether the current user is the author and whether the audience has a
 * network. Nothing is cached, so each build call reads the current state again.
 */
package com.obdavex.connect.features.post_details.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.comments.graph.post.PostComment
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.feed.graph.Audience
import com.obdavex.connect.features.feed.ui.Image
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.feed.ui.Video
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.graph.Post
import com.obdavex.connect.features.post_details.ui.PostDetailsModelProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils

internal class PostDetailsPresenter(private val core: Core) :
  BasePresenter<PostDetailsProps>(core) {
  override fun build(): PostDetailsProps? {
    // When no post is opened, build returns null instead of any props.
    val post = core.system.openedPost ?: return null

    return PostDetailsProps(
      post = post.buildPost(),
      mentions = post.mentions,
      currentUserAvatar = me.user?.avatar,
      openComments = Command(post::openComments),
      featuredComments = post.featuredComments.buildComments(),
      refresh = Command(post::refresh),
      back = Command(core::popCurrentScreen)
    )
  }

  /**
   * Maps each featured comment to one comment item, keeping the list order. Delete is offered only
   * when the current user wrote the comment or the post it belongs to. Otherwise delete is null.
   */
  private fun List<PostComment>.buildComments() = map {
    CommentsProps.ItemProps.CommentItem(
      CommentsProps.CommentData(
        id = it.id,
        parentId = it.parentId,
        authorId = it.author.id,
        avatar = it.author.avatar,
        isCurrentUser = it.author.isCurrentUser,
        badge = if (it.author.isFriend) UserBadgeProps.FRIEND else UserBadgeProps.NONE,
        name = it.author.fullname,
        comment = it.text,
        time = DateUtils.formatPostDate(it.time),
        mentions = it.mentions,
        openProfile = Command(it.author::open),
        reply = Command(it::openCommentsAndStartReplying),
        delete = if (it.author.isCurrentUser || it.post.author.isCurrentUser)
          Command(it::deleteComment) else null,
        reactionData = CommentsProps.CommentData.ReactionProps(
          reaction = it.reaction,
          usersReactedAmount = it.reactionsCount,
          featuredReactions = it.reactedMembers.featuredReactions,
          like = Command(it::reactWithLike),
          react = CommandWith(it::reactWith),
          showReactedUsersList = Command(it.reactedMembers::open)
        )
      )
    )
  }

  /**
   * Edit is offered only to the author. Report is passed through as reportIfNotMine. Delete is
   * always a Command, but it does nothing when deleteIfMine is null.
   */
  private fun Post.buildPost() = PostDetailsModelProps(
    id = id,
    username = author.fullname,
    postStatus = DateUtils.formatPostDate(createdTime),
    edit = if (author.isCurrentUser) Command(::edit) else null,
    delete = Command {
      // leave the screen only when the post was actually deletable
      deleteIfMine?.let {
        // The deletion runs before the screen is popped, while this post is still the opened one.
        it.invoke()
        core.popCurrentScreen()
      }
    },
    userImage = author.avatar,
    text = text,
    title = title,
    linkPreview = linkPreview,
    postImage = image?.let { Image(it.url, it.width, it.height) },
    postVideo = video?.let { Video(it.thumbnail, it.duration, Command(it::play)) },
    isMyPost = author.isCurrentUser,
    audience = audience.buildAudience(),
    editTopic = if (audience.network != null) Command(audience::editTopic) else null,
    openProfile = Command(author::open),
    report = reportIfNotMine,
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

  /**
   * A post shared with a network maps to Network props, whose topic may be null. With no network,
   * the audience is Friends and any topic is ignored.
   */
  private fun Audience.buildAudience(): PostProps.AudienceProps {
    val networkProps = network?.let { network ->
      PostProps.AudienceProps.Network(
        name = network.name,
        open = Command(network::openDetails),
        topic = topic?.let { topic ->
          PostProps.TopicProps(topic.topicId, topic.name, Command(topic::open))
        }
      )
    }

    return networkProps ?: PostProps.AudienceProps.Friends
  }
}
