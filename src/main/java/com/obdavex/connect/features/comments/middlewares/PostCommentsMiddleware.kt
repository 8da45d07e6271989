/*
 * Turns comment-related Redux actions into network calls run on the IO dispatcher. On success it
 * dispatches a result action back through core, and on failure it hands the result to
 * core.handleErrors. A notification click opens the comments screen, then fetches the post. A
 * successful fetch re-enters apply as PostDetailsFromPushLoaded, which dispatches
 * PostCommentsOpened and then PostCommentsRefreshCalled. Like taps share the jobForDelays job, so
 * a new tap cancels the one still pending.
 */
package com.obdavex.connect.features.comments.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.PostCommentLikeCalled
import com.obdavex.connect.features.comments.actions.PostCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.PostCommentReactCalled
import com.obdavex.connect.features.comments.actions.PostCommentReacted
import com.obdavex.connect.features.comments.actions.PostCommentRepliesLoadMoreCalled
import com.obdavex.connect.features.comments.actions.PostCommentRepliesLoaded
import com.obdavex.connect.features.comments.actions.PostCommentUnreacted
import com.obdavex.connect.features.comments.actions.PostCommentsLoadMoreCalled
import com.obdavex.connect.features.comments.actions.PostCommentsLoaded
import com.obdavex.connect.features.comments.actions.PostCommentsOpened
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshCalled
import com.obdavex.connect.features.comments.actions.PostCommentsRefreshed
import com.obdavex.connect.features.comments.actions.PostDetailsFromPushLoaded
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.reacted_members.graph.Reaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PostCommentsMiddleware(
    val core: Core
) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        when (action) {
            is PostCommentsRefreshCalled -> refresh(action)
            is PostCommentsLoadMoreCalled -> loadMore(action)
            is PostCommentRepliesLoadMoreCalled -> loadMoreCommentReplies(action)
            is PostCommentReactCalled -> react(action)
            is PostDetailsFromPushLoaded -> {
                // If post, fragments or postDetailsFragment is null, nothing is dispatched.
                // Otherwise PostCommentsOpened goes first, carrying the id and comment count, and
                // the refresh request follows it.
                action.queryResult.post?.fragments?.postDetailsFragment?.let {
                    core.dispatch(PostCommentsOpened(it.id, it.commentsCount))
                    core.dispatch(PostCommentsRefreshCalled(it.id))
                }
            }
            is PostCommentNotificationClicked -> {
                // Navigation happens at once, before the post details arrive, so the comments
                // screen is already open while the fetch runs.
                core.routingOperations.openComments(CommentsType.POST)
                launch(Dispatchers.IO) {
                    when (val result = core.networkOperations.getPostDetails(action.id)) {
                        is NetworkOperations.Result.Data -> {
                            // A successful response whose post is null is routed to the 404 screen
                            // instead of to handleErrors.
                            if (result.value.post != null) core.dispatch(PostDetailsFromPushLoaded(result.value))
                            else core.routingOperations.open404()
                        }

                        else -> core.handleErrors(result)
                    }
                }
            }
            is PostCommentLikeCalled -> {
                // Debounce repeated taps so only the last like/unlike is sent
                jobForDelays?.cancel()
                // Say two taps arrive within SEARCH_DELAY_MILLIS of each other. The first job is
                // cancelled while it waits, so only the second tap reaches the network.
                jobForDelays = launch(Dispatchers.IO) {
                    delay(SEARCH_DELAY_MILLIS)
                    // A null reaction means the comment is not yet reacted to, so a like is sent.
                    // Any existing reaction leads to an unlike instead.
                    if (action.reaction == null) like(action)
                    else unlike(action)
                }
            }
        }
    }

    /**
     * Continues the replies of a single comment from the given endCursor and dispatches the next
     * page as PostCommentRepliesLoaded.
     */
    private fun loadMoreCommentReplies(action: PostCommentRepliesLoadMoreCalled) {
        launch(Dispatchers.IO) {
            when (val result =
                core.networkOperations.postCommentReplies(action.commentId, action.endCursor)) {
                is NetworkOperations.Result.Data -> {
                    core.dispatch(PostCommentRepliesLoaded(result.value))
                }
                else -> core.handleErrors(result)
            }
        }
    }

    /**
     * Appends the next page of a post's comments after endCursor and reports it as
     * PostCommentsLoaded.
     */
    fun loadMore(action: PostCommentsLoadMoreCalled) {
        launch(Dispatchers.IO) {
            when (val result =
                core.networkOperations.postComments(action.postId, action.endCursor)) {
                is NetworkOperations.Result.Data -> core.dispatch(PostCommentsLoaded(result.value))
                else -> core.handleErrors(result)
            }
        }
    }

    fun refresh(action: PostCommentsRefreshCalled) {
        launch(Dispatchers.IO) {
            // A null cursor requests the first page. The result is dispatched as
            // PostCommentsRefreshed rather than PostCommentsLoaded, which keeps it apart from the
            // pages loadMore appends.
            when (val result = core.networkOperations.postComments(action.postId, null)) {
                is NetworkOperations.Result.Data -> core.dispatch(PostCommentsRefreshed(result.value))
                else -> core.handleErrors(result)
            }
        }
    }

    /**
     * Sends whatever reaction the action carries. like below sends the same request with the
     * reaction fixed to LIKE.
     */
    fun react(action: PostCommentReactCalled) {
        launch(Dispatchers.IO) {
            when (val result =
                core.networkOperations.reactPostComment(action.id, action.reaction)) {
                is NetworkOperations.Result.Data -> core.dispatch(PostCommentReacted(result.value))
                else -> core.handleErrors(result)
            }
        }
    }

    /**
     * Called only from the debounced branch of apply, after the delay has passed.
     */
    fun like(action: PostCommentLikeCalled) {
        launch(Dispatchers.IO) {
            when (val result =
                core.networkOperations.reactPostComment(action.id, Reaction.LIKE)) {
                is NetworkOperations.Result.Data -> core.dispatch(PostCommentReacted(result.value))
                else -> core.handleErrors(result)
            }
        }
    }

    /**
     * Removes the comment's reaction without naming which one, and dispatches PostCommentUnreacted
     * with the response.
     */
    fun unlike(action: PostCommentLikeCalled) {
        launch(Dispatchers.IO) {
            when (val result = core.networkOperations.unreactPostComment(action.id)) {
                is NetworkOperations.Result.Data -> core.dispatch(PostCommentUnreacted(result.value))
                else -> core.handleErrors(result)
            }
        }
    }
}
