/*
 * Turns the post-comments state in core.system.postComments into a CommentsProps snapshot for the
 * comments screen. build reads the loading flag, the items, the comment being replied to, the
 * mentions and the current user. It wraps each action as a Command or CommandWith that calls back
 * into that state or into core. buildComments flattens each top-level comment and its loaded
 * replies into one list, and buildCommentData maps a single comment to its row data, reactions and
 * delete rule.
 */
package com.obdavex.connect.features.comments.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.comments.graph.post.PostComment
import com.obdavex.connect.features.comments.graph.post.PostComments
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.mentions.graph.buildMentions
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * The presenter keeps no state beyond core, so each build reads fresh values from
 * core.system.postComments.
 */
class PostCommentsPresenter(private val core: Core) : BasePresenter<CommentsProps>(core) {

    /**
     * Inside with, unqualified calls such as refresh() and cancelReplyingComment() resolve on
     * postComments, which is why back names this@PostCommentsPresenter to reach the presenter's
     * own core.
     */
    override fun build(): CommentsProps = with(core.system.postComments) {
        CommentsProps(
            commentsPropsState = when {
                // Loading is checked first, so the Loading state wins even when items are already
                // present.
                isLoading -> CommentsProps.CommentsPropsState.Loading
                items.isEmpty() -> CommentsProps.CommentsPropsState.Empty
                items.isNotEmpty() -> CommentsProps.CommentsPropsState.Loaded(
                    commentsPagination = PaginationData2(
                        list = buildComments(items),
                        loadMore = loadMoreIfCan
                    )
                )
                else -> CommentsProps.CommentsPropsState.Empty
            },
            replyingCommentProps = replyingComment?.let {
                // Mention props are offered only when shouldMentionReplyingUser is set and the
                // reply targets someone else; replying to your own comment, or with the flag off,
                // gives a header with only a name and cancel.
                if (shouldMentionReplyingUser && !it.author.isCurrentUser) CommentsProps.ReplyingCommentProps(
                    replyingCommentAuthorName = it.author.fullname,
                    cancel = Command { cancelReplyingComment() },
                    mention = UserMentionProps(
                        id = it.author.id,
                        avatar = it.author.avatar,
                        name = it.author.fullname
                    ),
                    mentioned = Command { it.userMentioned() })
                else CommentsProps.ReplyingCommentProps(
                    replyingCommentAuthorName = it.author.fullname,
                    cancel = Command { cancelReplyingComment() },
                    mention = null,
                    mentioned = null
                )
            },
            amount = amount,
            currentUserAvatar = me.user?.avatar,
            sendComment = currentUserComment?.sendCommentIfCan,
            mentionsPagination = PaginationData2(
                list = mentions.buildMentions(),
                loadMore = mentions.loadMoreIfCan
            ),
            mentionQueryChanged = CommandWith { mentions.onMentionChanged(it) },
            mentionSelected = Command { mentions.mentionCleared() },
            refresh = Command { refresh() },
            back = Command { this@PostCommentsPresenter.core.popCurrentScreen() }
        )
    }

    /**
     * Order matters for the list: comment A with replies r1 and r2 and more reply pages, then
     * comment B with none, yields A, r1, r2, ViewMore(A), B.
     */
    private fun buildComments(comments: List<PostComment>): List<CommentsProps.ItemProps> =
        mutableListOf<CommentsProps.ItemProps>().apply {
            comments.forEach { comment ->
                add(element = CommentsProps.ItemProps.CommentItem(data = comment.buildCommentData()))
                addAll(elements = comment.replies.map { reply ->
                    CommentsProps.ItemProps.CommentReplyItem(data = reply.buildCommentData())
                })
                if (comment.repliesHasNextPage) {
                    // The Command captures this comment, so the row loads further sub-comments
                    // only for its own parent.
                    add(element = CommentsProps.ItemProps.ViewMoreItem(viewMore = Command { comment.loadMoreSubComments() }))
                }
            }
        }

    /**
     * The badge is FRIEND only when author.isFriend is true and NONE otherwise, and time is shown
     * through DateUtils.formatPostDate.
     */
    private fun PostComment.buildCommentData() = CommentsProps.CommentData(
        id = id,
        parentId = parentId,
        authorId = author.id,
        avatar = author.avatar,
        isCurrentUser = author.isCurrentUser,
        badge = if (author.isFriend) UserBadgeProps.FRIEND else UserBadgeProps.NONE,
        name = author.fullname,
        comment = text,
        time = DateUtils.formatPostDate(time),
        mentions = mentions,
        openProfile = Command { author.open() },
        reply = Command { startReplying() },
        // Only the comment's author or the post's author may delete it
        delete = if (author.isCurrentUser || post.author.isCurrentUser) Command(::deleteComment) else null,
        reactionData = CommentsProps.CommentData.ReactionProps(
            reaction = reaction,
            usersReactedAmount = reactionsCount,
            featuredReactions = reactedMembers.featuredReactions,
            like = Command { reactWithLike() },
            react = CommandWith { reactWith(it) },
            showReactedUsersList = Command { reactedMembers.open() }
        )
    )

}
