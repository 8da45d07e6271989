/*
 * Describes everything a comments screen needs to render and respond. It holds a load state, a
 * comment count, the composer's mention search and the reply target, with user actions passed in
 * as Command values. Comment rows appear only inside the Loaded state's pagination, so a list
 * exists only once the state is Loaded. The commentsPagination extension pulls that pagination out
 * and returns null for Loading and Empty.
 */
package com.obdavex.connect.features.comments.ui

import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class CommentsProps(
  val commentsPropsState: CommentsPropsState,
  val amount: Int,
  val currentUserAvatar: String?,
  val sendComment: CommandWith<PostDetailsProps.UserCommentPropsNew>?,
  val mentionsPagination: PaginationData2<MentionItemProps>,
  val mentionQueryChanged: CommandWith<String>,
  val replyingCommentProps: ReplyingCommentProps?,
  val refresh: Command,
  val mentionSelected: Command,
  val back: Command
) {
  class ReplyingCommentProps(
    val replyingCommentAuthorName: String,
    val cancel: Command,
    val mention: UserMentionProps?,
    val mentioned: Command?
  )

  /**
   * Rows of the comment list. Top-level comments and replies both carry CommentData and differ
   * only in which subclass wraps them, while ViewMoreItem holds just its own command.
   */
  sealed class ItemProps {
    class CommentItem(val data: CommentData) : ItemProps()
    class CommentReplyItem(val data: CommentData) : ItemProps()

    class ViewMoreItem(
      val viewMore: Command
    ) : ItemProps()
  }

  class CommentData(
    val id: String,
    val parentId: String?,
    val authorId: String,
    val avatar: String?,
    val isCurrentUser: Boolean,
    val badge: UserBadgeProps,
    val name: String,
    val comment: String,
    val time: String,
    val mentions: List<PostDetailsProps.MentionProps>,
    val openProfile: Command?,
    val reply: Command?,
    val delete: Command?,
    val reactionData: ReactionProps
  ) {
    class ReactionProps(
      val reaction: Reaction?,
      val usersReactedAmount: Int,
      val featuredReactions: List<Reaction?>,
      val like: Command,
      val react: CommandWith<Reaction>,
      val showReactedUsersList: Command
    )
  }

  sealed class CommentsPropsState {
    object Loading : CommentsPropsState()
    object Empty : CommentsPropsState()

    class Loaded(
      val commentsPagination: PaginationData2<ItemProps>
    ) : CommentsPropsState()
  }
}

/**
 * The as? cast gives null unless the state is Loaded, so callers must treat Loading and Empty as
 * having no pagination.
 */
fun CommentsProps.commentsPagination(): PaginationData2<CommentsProps.ItemProps>? =
  (this.commentsPropsState as? CommentsProps.CommentsPropsState.Loaded)?.commentsPagination
