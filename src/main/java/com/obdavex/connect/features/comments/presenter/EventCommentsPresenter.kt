/*
 * Turns the event-comments state held in core.system into the CommentsProps that the comments
 * screen renders, rebuilding the whole set each time build runs. build picks a loading, empty or
 * loaded state, wraps the comment rows with the list's load-more callback, and adds the reply
 * target, mention search and navigation commands. buildComments flattens each top-level comment
 * into its own row, its reply rows and an optional view-more row. buildCommentData maps one
 * EventComment to CommentData, with every command bound to that comment or its author.
 */
package com.obdavex.connect.features.comments.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.comments.graph.events.EventComment
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.comments.ui.CommentsProps.CommentData
import com.obdavex.connect.features.comments.ui.CommentsProps.CommentsPropsState
import com.obdavex.connect.features.comments.ui.CommentsProps.ItemProps
import com.obdavex.connect.features.comments.ui.CommentsProps.ReplyingCommentProps
import com.obdavex.connect.features.mentions.graph.buildMentions
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.view.recycler.PaginationData2

class EventCommentsPresenter(private val core: Core) :
    BasePresenter<CommentsProps>(core = core) {
    override fun build(): CommentsProps {
        val event = core.system.eventComments

        // Loading is tested first, so a list that is still loading shows Loading even when it
        // already holds items.
        val state = when {
            event.isLoading -> {
                CommentsPropsState.Loading
            }
            event.items.isEmpty() -> {

                CommentsPropsState.Empty
            }
            // Loaded pairs the flattened rows with event.loadMoreIfCan, so paging asks the event
            // for more top-level comments, not replies.
            event.items.isNotEmpty() -> {
                CommentsPropsState.Loaded(
                    PaginationData2(
                        buildComments(
                            event.items
                        ),
                        event.loadMoreIfCan
                    )
                )
            }
            else -> {

                CommentsPropsState.Empty
            }
        }

        val replyingComment = event.replyingComment?.let { replyingComment ->
            when {
                // The mention chip is offered only when the event asks for it and the target
                // comment was written by someone else. Replying to your own comment yields just
                // the author name and cancel.
                event.shouldMentionReplyingUser && !replyingComment.author.isCurrentUser -> ReplyingCommentProps(
                    replyingCommentAuthorName = replyingComment.author.fullname,
                    cancel = Command(event::cancelReplyingComment),
                    mention = UserMentionProps(
                        id = replyingComment.author.id,
                        avatar = replyingComment.author.avatar,
                        name = replyingComment.author.fullname
                    ),
                    mentioned = Command(replyingComment::userMentioned)
                )
                else -> ReplyingCommentProps(
                    replyingCommentAuthorName = replyingComment.author.fullname,
                    cancel = Command(event::cancelReplyingComment),
                    mention = null,
                    mentioned = null
                )
            }
        }

        // sendComment is null while event.currentUserComment is null. Both mention commands and
        // the mention pagination go through the same event.mentions object.
        return CommentsProps(
            commentsPropsState = state,
            amount = event.amount,
            currentUserAvatar = me.user?.avatar,
            sendComment = event.currentUserComment?.sendCommentIfCan,
            mentionsPagination = PaginationData2(
                event.mentions.buildMentions(),
                event.mentions.loadMoreIfCan
            ),
            mentionQueryChanged = CommandWith(event.mentions::onMentionChanged),
            replyingCommentProps = replyingComment,
            refresh = Command(event::refresh),
            mentionSelected = Command(event.mentions::mentionCleared),
            back = Command(core::popCurrentScreen),
        )
    }

    private fun buildComments(comments: List<EventComment>): List<ItemProps> {
        // Rows come in this order: comment, then its loaded replies, then view-more. For example,
        // comment A with two replies and a next page, followed by B with none, becomes A, reply 1,
        // reply 2, ViewMore(A), B.
        return comments.map { comment ->
            val commentItem = listOf(
                ItemProps.CommentItem(buildCommentData(comment))
            )

            val replyItems = comment.replies.map {
                ItemProps.CommentReplyItem(buildCommentData(it))
            }

            // The view-more row appears only when the comment reports another page of replies. Its
            // command loads them through that same comment.
            val viewMoreItem: List<ItemProps> = if (comment.repliesHasNextPage)
                listOf(ItemProps.ViewMoreItem(Command(comment::loadMoreSubComments)))
            else
                emptyList()
            commentItem + replyItems + viewMoreItem
        }.flatten()
    }

    /**
     * Arguments are positional, so their order must match CommentData's constructor parameters.
     */
    private fun buildCommentData(comment: EventComment) = CommentData(
        comment.id,
        comment.parentId,
        comment.author.id,
        comment.author.avatar,
        comment.author.isCurrentUser,
        when {
            // The friend flag is the only thing that sets a badge; every other author gets NONE.
            comment.author.isFriend -> UserBadgeProps.FRIEND
            else -> UserBadgeProps.NONE
        },
        comment.author.fullname,
        comment.text,
        DateUtils.formatPostDate(comment.time),
        comment.mentions,
        Command(comment.author::open),
        Command(comment::startReplying),
        // Only the comment's author or the event's author may delete it
        when {
            // A null command here leaves the row with no delete action.
            comment.author.isCurrentUser || comment.event.author.isCurrentUser
            -> {

                Command(comment::deleteComment)
            }
            else -> null
        },
        CommentData.ReactionProps(
            reaction = comment.reaction,
            usersReactedAmount = comment.reactionsCount,
            featuredReactions = comment.reactedMembers.featuredReactions,
            like = Command(comment::reactWithLike),
            react = CommandWith(comment::reactWith),
            showReactedUsersList = Command(comment.reactedMembers::open)
        )
    )

}
