/*
 * Keeps one flat cache of comments and replies for posts, events and announcements, keyed by
 * comment id, and updates it from dispatched actions. reduce routes each action to a handler:
 * query results and mutation responses are turned into PostDetails.CommentResponse values and
 * written by id, overwriting any older copy, while ReactCalled and LikeCalled actions change
 * counts in place before the server answers. Replies are stored as their own entries in the same
 * map, and a parent refers to them only through the ids in its replies list, which addReply,
 * addReplies and removeReply edit by copying the parent and writing the copy back. Within this
 * class, entries leave the map only through removeComment or clear.
 */
package com.obdavex.connect.features.comments.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.AnnouncementCommentLikeCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReacted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplyDeleted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReplySent
import com.obdavex.connect.features.comments.actions.AnnouncementCommentSent
import com.obdavex.connect.features.comments.actions.AnnouncementCommentUnreacted
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshed
import com.obdavex.connect.features.comments.actions.EventCommentLikeCalled
import com.obdavex.connect.features.comments.actions.EventCommentReactCalled
import com.obdavex.connect.features.comments.actions.EventCommentReacted
import com.obdavex.connect.features.comments.actions.EventCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.EventCommentReplyDeleted
import com.obdavex.connect.features.comments.actions.EventCommentReplySent
import com.obdavex.connect.features.comments.actions.EventCommentSent
import com.obdavex.connect.features.comments.actions.EventCommentUnreacted
import com.obdavex.connect.features.comments.actions.EventCommentsLoaded
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshed
import com.obdavex.connect.features.comments.actions.EventDetailsFromPushLoaded
import com.obdavex.connect.features.comments.actions.PostCommentLikeCalled
import com.obdavex.connect.features.comments.actions.PostCommentReactCalled
import com.obdavex.connect.features.comments.actions.PostCommentReacted
import com.obdavex.connect.features.comments.actions.PostCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.PostCommentReplyDeleted
import com.obdavex.connect.features.comments.actions.PostCommentReplySent
import com.obdavex.connect.features.comments.actions.PostCommentSent
import com.obdavex.connect.features.comments.actions.PostCommentUnreacted
import com.obdavex.connect.features.comments.actions.PostCommentsLoaded
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshed
import com.obdavex.connect.features.comments.actions.PostDetailsFromPushLoaded
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.feed.GetPostDetailsQuery
import com.obdavex.connect.fragment.AnnouncementComments
import com.obdavex.connect.fragment.EventComments
import com.obdavex.connect.fragment.PostComments
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.network.api.feed.PostResponse

/**
 * The comments map is public and mutable, so anything holding it sees these writes directly;
 * handlers replace whole entries with new values rather than editing the stored objects.
 */
class GlobalCommentsState(
  var comments: MutableMap<String, PostDetails.CommentResponse> = mutableMapOf(),
) : BaseState {
  /**
   * Actions matched by no branch leave the state unchanged. Loaded and Refreshed results both go
   * through addComments, so a refresh overwrites entries by id but does not drop comments the
   * server no longer returns.
   */
  override fun reduce(action: ReduxAction) {
    // In the Reacted and Unreacted branches, .also is called on the result of the first ?.let
    // without a safe call, so the reply check still runs when the first lambda returns null: a
    // response that is a top-level comment is stored by the first lambda, and one that is a reply
    // is stored by the second. ReplySent branches store the new reply and then prepend its id to
    // the parent named by action.commentId. ReplyDeleted branches take the id off the parent's
    // list but leave the reply's own entry in the map.
    when (action) {
      is PostCreated          -> addComments(action.postResponse)
      is PostDetailsFromPushLoaded -> addComments(action.queryResult.post?.comments?.fragments?.postComments)
      is EventDetailsFromPushLoaded -> addComments(action.queryResult.event?.comments?.fragments?.eventComments)

      /**
       * Comments
       */
      is EventCommentsLoaded        -> addComments(action.queryResult.event?.comments?.fragments?.eventComments)
      is EventCommentsRefreshed     -> addComments(action.queryResult.event?.comments?.fragments?.eventComments)
      is PostCommentsLoaded         -> addComments(action.queryResult.post?.comments?.fragments?.postComments)
      is PostCommentsRefreshed      -> addComments(action.queryResult.post?.comments?.fragments?.postComments)
      is AnnouncementCommentsLoaded -> addComments(action.queryResult.announcement?.comments?.fragments?.announcementComments)
      is AnnouncementCommentsRefreshed -> addComments(action.queryResult.announcement?.comments?.fragments?.announcementComments)

      /**
       * React to comment
       */
      is PostCommentReactCalled -> changeReaction(action.id, action.reaction)
      is PostCommentLikeCalled  -> changeLikeStatus(action.id)
      is PostCommentReacted     -> action.mutationResult.likePostsComment?.asPostComment?.let { addComment(PostDetails.CommentResponse(it.fragments.postComment)) }
        .also { action.mutationResult.likePostsComment?.asPostCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.postCommentReplyFragment)) } }
      is PostCommentUnreacted   -> action.mutationResult.unlikePostsComment?.asPostComment?.let { addComment(PostDetails.CommentResponse(it.fragments.postComment)) }
        .also { action.mutationResult.unlikePostsComment?.asPostCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.postCommentReplyFragment)) } }
      is PostCommentSent        -> action.mutationResult.createPostComment?.fragments?.postComment?.let { addComment(PostDetails.CommentResponse(it)) }

      is EventCommentReactCalled -> changeReaction(action.id, action.reaction)
      is EventCommentLikeCalled  -> changeLikeStatus(action.id)
      is EventCommentReacted     -> action.mutationResult.likeEventsComment?.asEventComment?.let { addComment(PostDetails.CommentResponse(it.fragments.eventComment)) }
        .also { action.mutationResult.likeEventsComment?.asEventCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.eventCommentReplyFragment)) } }
      is EventCommentUnreacted   -> action.mutationResult.unlikeEventsComment?.asEventComment?.let { addComment(PostDetails.CommentResponse(it.fragments.eventComment)) }
        .also { action.mutationResult.unlikeEventsComment?.asEventCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.eventCommentReplyFragment)) } }
      is EventCommentSent        -> action.mutationResult.createEventComment?.fragments?.eventComment?.let { addComment(PostDetails.CommentResponse(it)) }

      is AnnouncementCommentReactCalled -> changeReaction(action.id, action.reaction)
      is AnnouncementCommentLikeCalled  -> changeLikeStatus(action.id)
      is AnnouncementCommentReacted     -> action.mutationResult.likeAnnouncementsComment?.asAnnouncementComment?.let { addComment(PostDetails.CommentResponse(it.fragments.announcementComment)) }
        .also { action.mutationResult.likeAnnouncementsComment?.asAnnouncementCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.announcementCommentReplyFragment)) } }
      is AnnouncementCommentUnreacted   -> action.mutationResult.unlikeAnnouncementsComment?.asAnnouncementComment?.let { addComment(PostDetails.CommentResponse(it.fragments.announcementComment)) }
        .also { action.mutationResult.unlikeAnnouncementsComment?.asAnnouncementCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.announcementCommentReplyFragment)) } }
      is AnnouncementCommentSent        -> action.mutationResult.createAnnouncementComment?.fragments?.announcementComment?.let { addComment(PostDetails.CommentResponse(it)) }

      /**
       * Replies
       */
      is PostCommentRepliesLoaded -> addReplies(action)
      is EventCommentRepliesLoaded -> addReplies(action)
      is AnnouncementCommentRepliesLoaded -> addReplies(action)
      is PostCommentReplySent -> action.mutationResult.createPostCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.postCommentReplyFragment)).also { it2 -> addReply(action.commentId, it.fragments.postCommentReplyFragment.id) } }
      is AnnouncementCommentReplySent -> action.mutationResult.createAnnouncementCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.announcementCommentReplyFragment)).also { it2 -> addReply(action.commentId, it.fragments.announcementCommentReplyFragment.id) } }
      is EventCommentReplySent -> action.mutationResult.createEventCommentReply?.let { addComment(PostDetails.CommentResponse(it.fragments.eventCommentReplyFragment)).also { it2 -> addReply(action.commentId, it.fragments.eventCommentReplyFragment.id) } }
      is PostCommentReplyDeleted -> removeReply(action.parentId, action.commentId)
      is EventCommentReplyDeleted -> removeReply(action.parentId, action.commentId)
      is AnnouncementCommentReplyDeleted -> removeReply(action.parentId, action.commentId)
    }
  }

  /**
   * Optimistic update before the server answers: takes one from the user's previous reaction type,
   * if any, adds one to the chosen reaction's count, adds one to the total only when there was no
   * previous reaction, and records it as the user's reaction. Example: [LIKE:2], total 2, no reaction
   * of one's own, reacting LIKE gives [LIKE:3], total 3. A type not yet listed starts at 1. An id not in the map is ignored.
   */
  fun changeReaction(id: String, reaction: Reaction) {
    comments[id]?.let {
      // Works on a copy of reactionTypes, so the stored entry keeps its old list until the rebuilt
      // entry is written at the end.
      val newReactions = it.reactionTypes.toMutableList()
      val previousType = newReactions.firstOrNull { r -> r.reaction == it.myReaction }
      // When myReaction is null nothing is taken off, so the total can rise. When myReaction names
      // a type missing from the list, nothing is taken off either, and the total stays the same.
      if (it.myReaction != null && previousType != null) {
        // An entry whose count would fall to zero is removed rather than kept with a count of 0.
        if (previousType.count > 1) {
          newReactions[newReactions.indexOf(previousType)] = previousType.copy(count = previousType.count - 1)
        } else {
          newReactions.remove(previousType)
        }
      }
      // This lookup runs after the previous reaction is taken off, so picking the same reaction
      // again cancels out: [LIKE:2], total 2, own LIKE, reacting LIKE goes to LIKE:1 and then back
      // to LIKE:2, with the total still 2.
      val reactionType = newReactions.firstOrNull { r -> r.reaction == reaction }
      if (reactionType == null) {
        newReactions.add(
          PostResponse.ReactionTypesResponse(
            1,
            reaction
          )
        )
      } else {
        val index = newReactions.indexOf(reactionType)
        val updated = reactionType.copy(count = reactionType.count + 1)
        newReactions[index] = updated
      }
      // Switching types keeps the total: [A:1, B:2], total 3, own A, reacting B drops A and gives
      // [B:3], total 3.
      val updated = it.copy(
        myReaction = reaction,
        reactionsCount = it.reactionsCount + (if (it.myReaction == null) 1 else 0),
        reactionTypes = newReactions
      )
      comments[id] = updated
    }
  }

  /**
   * Toggles the user's reaction optimistically. If the user has a reaction of any type, it is
   * taken away; otherwise a LIKE is added. Example: [LIKE:2], total 2, with no reaction of one's
   * own, gives [LIKE:3], total 3 and myReaction LIKE, and a second call returns to [LIKE:2], total
   * 2. An id not in the map is ignored.
   */
  fun changeLikeStatus(id: String) {
    comments[id]?.let {
      val updated = if (it.myReaction != null) {
        val newReactions = it.reactionTypes.toMutableList()
        val reactionType =
          newReactions.firstOrNull { r -> r.reaction == it.myReaction }
        // If the user's type is missing from the list, the list stays as it is, but myReaction is
        // still cleared and the total still drops by one.
        if (reactionType != null) {
          // A count of 1 or below removes the entry instead of storing 0 or a negative count.
          val count = (reactionType.count - 1).coerceAtLeast(0)
          if (count == 0) {
            newReactions.remove(reactionType)
          } else {
            val index = newReactions.indexOf(reactionType)
            val updated = reactionType.copy(count = count)
            newReactions[index] = updated
          }
        }
        // The total is floored at 0, so a stored total of 0 stays 0 rather than going negative.
        it.copy(
          myReaction = null,
          reactionsCount = (it.reactionsCount - 1).coerceAtLeast(0),
          reactionTypes = newReactions
        )
      } else {
        val newReactions = it.reactionTypes.toMutableList()
        val reactionType =
          newReactions.firstOrNull { r -> r.reaction == Reaction.LIKE }
        // A LIKE type not yet listed starts at a count of 1.
        if (reactionType == null) {
          newReactions.add(
            PostResponse.ReactionTypesResponse(
              1,
              Reaction.LIKE
            )
          )
        } else {
          val index = newReactions.indexOf(reactionType)
          val updated = reactionType.copy(count = reactionType.count + 1)
          newReactions[index] = updated
        }
        it.copy(
          myReaction = Reaction.LIKE,
          reactionsCount = it.reactionsCount + 1,
          reactionTypes = newReactions
        )
      }
      comments[id] = updated
    }

  }

  /**
   * Removes the first occurrence of replyId from the parent's replies list. A missing parent or id
   * leaves the state unchanged. The reply's own entry stays in the map, and callers pass the
   * parent id first.
   */
  private fun removeReply(commentId: String, replyId: String) {
    comments[commentId]?.let {
      val replies = it.replies.toMutableList()
      replies.remove(replyId)
      val updated = it.copy(replies = replies)
      comments[commentId] = updated
    }
  }

  /**
   * Prepends the id so the newest reply comes first, ahead of loaded pages, which addReplies
   * appends at the end. Without a parent entry nothing is recorded here, although reduce has
   * already stored the reply itself.
   */
  private fun addReply(commentId: String, replyId: String) {
    comments[commentId]?.let {
      val replies = it.replies.toMutableList()
      replies.add(0, replyId)
      val updated = it.copy(replies = replies)
      comments[commentId] = updated
    }
  }

  /**
   * Appends one loaded page of replies to the parent's list and stores each reply as its own
   * entry. It then records the page's hasNextPage and endCursor on the parent for fetching the
   * next page. Example: replies [a] plus a page holding b and c gives [a, b, c]. If the parent is
   * not already in the map, the whole page is dropped, replies included.
   */
  private fun addReplies(action: PostCommentRepliesLoaded) {
    // A null postComment in the result leaves the state unchanged.
    action.queryResult.postComment?.let { result ->

      comments[result.id]?.let { comment ->
        val replies = comment.replies.toMutableList()
        result.replies.edges.map {
          it.node.fragments.postCommentReplyFragment
        }.forEach {
          replies.add(it.id)
          comments[it.id] = PostDetails.CommentResponse(it)
        }

        // Page info is overwritten, not merged, so the parent holds the cursor of the most
        // recently applied page.
        val updated = comment.copy(
            replies = replies,
            repliesHasNextPage = result.replies.pageInfo.fragments.pageInfoFragment.hasNextPage,
            repliesEndCursor = result.replies.pageInfo.fragments.pageInfoFragment.endCursor
        )

        comments[result.id] = updated
      }
    }
  }

  /**
   * Works the same way as the post overload, reading announcementComment and its announcement
   * reply fragments.
   */
  private fun addReplies(action: AnnouncementCommentRepliesLoaded) {
    action.queryResult.announcementComment?.let { result ->

      comments[result.id]?.let { comment ->
        val replies = comment.replies.toMutableList()
        result.replies.edges.map {
          it.node.fragments.announcementCommentReplyFragment
        }.forEach {
          replies.add(it.id)
          comments[it.id] = PostDetails.CommentResponse(it)
        }

        val updated = comment.copy(
            replies = replies,
            repliesHasNextPage = result.replies.pageInfo.fragments.pageInfoFragment.hasNextPage,
            repliesEndCursor = result.replies.pageInfo.fragments.pageInfoFragment.endCursor
        )

        comments[result.id] = updated
      }
    }
  }

  /**
   * Works the same way as the post overload, reading eventComment and its event reply fragments.
   */
  private fun addReplies(action: EventCommentRepliesLoaded) {
    action.queryResult.eventComment?.let { result ->

      comments[result.id]?.let { comment ->
        val replies = comment.replies.toMutableList()
        result.replies.edges.map {
          it.node.fragments.eventCommentReplyFragment
        }.forEach {
          replies.add(it.id)
          comments[it.id] = PostDetails.CommentResponse(it)
        }

        val updated = comment.copy(
            replies = replies,
            repliesHasNextPage = result.replies.pageInfo.fragments.pageInfoFragment.hasNextPage,
            repliesEndCursor = result.replies.pageInfo.fragments.pageInfoFragment.endCursor
        )

        comments[result.id] = updated
      }
    }
  }

  /**
   * Stores each announcement comment and the replies embedded under it as separate entries,
   * writing the replies before their comment; existing entries with the same id are overwritten. A
   * null argument or a null edges list stores nothing.
   */
  private fun addComments(announcementComments: AnnouncementComments?) {
    if (announcementComments != null) {
      // This return leaves the whole function, not just the if block.
      val items = announcementComments.edges
          ?: return
      items.forEach { result ->
        result.node.fragments.announcementComment.let { it ->
          it.replies.edges.forEach {
            comments[it.node.fragments.announcementCommentReplyFragment.id] = PostDetails.CommentResponse(it.node.fragments.announcementCommentReplyFragment)
          }
          comments[it.id] = PostDetails.CommentResponse(it)
        }
      }
    }
  }

  /**
   * Each node is already a CommentResponse, so it is stored as given under its own id; only the
   * nodes are written here.
   */
  fun addComments(commentsResponse: PostDetails.CommentsResponse) {
    commentsResponse.comments.edges.forEach {
      comments[it.node.id] = it.node
    }
  }

  /**
   * Event version of the announcement overload: embedded replies are written first, then the
   * comment, each under its own id. A null argument or null edges stores nothing.
   */
  fun addComments(eventComments: EventComments?) {
    if (eventComments != null) {
      val items = eventComments.edges
          ?: return
      items.forEach { result ->
        result.node.fragments.eventComment.let { it ->
          it.replies.edges.forEach {
            comments[it.node.fragments.eventCommentReplyFragment.id] = PostDetails.CommentResponse(it.node.fragments.eventCommentReplyFragment)
          }
          comments[it.id] = PostDetails.CommentResponse(it)
        }
      }
    }
  }

  /**
   * Post version of the announcement overload: embedded replies are written first, then the
   * comment, each under its own id. A null argument or null edges stores nothing.
   */
  fun addComments(postComments: PostComments?) {
    if (postComments != null) {
      val items = postComments.edges
          ?: return
      items.forEach { result ->
        result.node.fragments.postComment.let { it ->
          it.replies.edges.forEach {
            comments[it.node.fragments.postCommentReplyFragment.id] = PostDetails.CommentResponse(it.node.fragments.postCommentReplyFragment)
          }
          comments[it.id] = PostDetails.CommentResponse(it)
        }
      }
    }
  }

  /**
   * Inserts or replaces one entry by its id. reduce uses it for mutation results, so the server's
   * copy replaces any counts set earlier by changeReaction or changeLikeStatus.
   */
  fun addComment(commentResponse: PostDetails.CommentResponse) {
    comments[commentResponse.id] = commentResponse
  }

  /**
   * Removes only this entry; any parent's replies list that names this id is left unchanged.
   */
  fun removeComment(id: String) {
    comments.remove(id)
  }

  /**
   * Stores only the top-level comments of the post details, not the replies under them. A null
   * anywhere in the chain stores nothing.
   */
  fun addComments(post: GetPostDetailsQuery.Data) {
    post.post?.fragments?.postDetailsFragment?.comments?.edges?.forEach {
      comments[it.node.fragments.postComment.id] = PostDetails.CommentResponse(it.node.fragments.postComment)
    }
  }

  /**
   * Wraps each node of the post's comments in a CommentResponse before storing it; null comments
   * or null edges store nothing.
   */
  fun addComments(post: PostResponse) {
    post.comments?.edges?.forEach {
      comments[it.node.id] = PostDetails.CommentResponse(it.node)
    }
  }

  /**
   * Swaps in a new empty map instead of emptying the old one, so any code still holding the
   * previous map keeps its old entries.
   */
  fun clear() {
    comments = mutableMapOf()
  }
}
