/*
 * Turns the announcement comments state held in core.system into the props a comments screen
 * renders. build() picks a loading, empty or loaded state, then binds the screen's actions to
 * method references on the comments, mentions and core objects. In the loaded state, buildComments
 * flattens each comment and its replies into one list, and buildCommentData maps each comment to
 * its display data and actions.
 */
package com.obdavex.connect.features.comments.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.comments.graph.announcements.AnnouncementComment
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.comments.ui.CommentsProps.CommentData
import com.obdavex.connect.features.comments.ui.CommentsProps.CommentsPropsState.Empty
import com.obdavex.connect.features.comments.ui.CommentsProps.CommentsPropsState.Loaded
import com.obdavex.connect.features.comments.ui.CommentsProps.CommentsPropsState.Loading
import com.obdavex.connect.features.comments.ui.CommentsProps.ItemProps
import com.obdavex.connect.features.comments.ui.CommentsProps.ItemProps.CommentItem
import com.obdavex.connect.features.comments.ui.CommentsProps.ItemProps.CommentReplyItem
import com.obdavex.connect.features.comments.ui.CommentsProps.ItemProps.ViewMoreItem
import com.obdavex.connect.features.comments.ui.CommentsProps.ReplyingCommentProps
import com.obdavex.connect.features.mentions.graph.buildMentions
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.view.recycler.PaginationData2

class AnnouncementCommentsPresenter(
  private val core: Core
) : BasePresenter<CommentsProps>(core) {

  /**
   * Reads everything from one announcementComments object, so all the props describe the same
   * snapshot of that object.
   */
  override fun build(): CommentsProps {
    val comments = core.system.announcementComments

    // Loading is checked first, so the loading state shows even when items are already present,
    // for example during a refresh.
    val state = when {
      comments.isLoading -> Loading
      comments.items.isEmpty() -> Empty
      comments.items.isNotEmpty() -> {
        // The list is paired with loadMoreIfCan so the screen can request the next page of
        // top-level comments.
        Loaded(
          commentsPagination = PaginationData2(buildComments(comments.items), comments.loadMoreIfCan)
        )
      }
      else -> Empty
    }

    // sendComment is null when there is no currentUserComment, and replyingCommentProps is null
    // unless a comment is being replied to.
    return CommentsProps(
      commentsPropsState = state,
      amount = comments.amount,
      currentUserAvatar = me.user?.avatar,
      sendComment = comments.currentUserComment?.sendCommentIfCan,
      mentionsPagination = PaginationData2(comments.mentions.buildMentions(), comments.mentions.loadMoreIfCan),
      mentionQueryChanged = CommandWith(comments.mentions::onMentionChanged),
      replyingCommentProps = comments.replyingComment?.let { comment ->
        ReplyingCommentProps(
          replyingCommentAuthorName = comment.author.fullname,
          cancel = Command(comments::cancelReplyingComment),
          mention = null,
          mentioned = null
        )
      },
      refresh = Command(comments::refresh),
      mentionSelected = Command(comments.mentions::mentionCleared),
      back = Command(core::popCurrentScreen)
    )
  }

  /**
   * Flattens comments and their replies into a single list, adding a view-more item
   * after a comment that has more replies to load.
   */
  private fun buildComments(comments: List<AnnouncementComment>): List<ItemProps> {
    // Order matters because replies must follow their parent. For example, comment A with replies
    // r1 and r2 and more replies to load, then comment B with none, gives [A, r1, r2, ViewMore(A),
    // B].
    return mutableListOf<ItemProps>().apply {
      comments.forEach { comment ->
        add(CommentItem(buildCommentData(comment)))
        comment.replies.forEach { reply ->
          add(CommentReplyItem(buildCommentData(reply)))
        }
        if (comment.repliesHasNextPage) {
          // The view-more item is bound to its own comment, so tapping it loads replies for that
          // comment only.
          add(ViewMoreItem(Command(comment::loadMoreSubComments)))
        }
      }
    }
  }

  private fun buildCommentData(comment: AnnouncementComment): CommentData {
    // Replies use the same mapping as top-level comments. Their parentId links them to the comment
    // they belong to.
    return CommentData(
      id = comment.id,
      parentId = comment.parentId,
      openProfile = Command(comment.author::open),
      avatar = comment.author.avatar,
      isCurrentUser = comment.author.isCurrentUser,
      badge = if (comment.author.isFriend) UserBadgeProps.FRIEND else UserBadgeProps.NONE,
      reply = Command(comment::startReplying),
      name = comment.author.fullname,
      delete = if (comment.author.isCurrentUser) Command(comment::deleteComment) else null,
      authorId = comment.author.id,
      comment = comment.text,
      reactionData = CommentData.ReactionProps(
        reaction = comment.reaction,
        usersReactedAmount = comment.reactionsCount,
        featuredReactions = comment.reactedMembers.featuredReactions,
        showReactedUsersList = Command(comment.reactedMembers::open),
        like = Command(comment::reactWithLike),
        react = CommandWith(comment::reactWith)
      ),
      time = DateUtils.formatPostDate(comment.time),
      mentions = comment.mentions
    )
  }
}
