/*
 * Tracks the open post's id, the ids of its loaded comments in load order, and the cursor for the
 * next comment page. setupPostId starts afresh, commentsLoaded appends a page and moves the
 * cursor, and reduce drops a deleted comment or wipes all state when any post is deleted or
 * reported, whatever its id.
 */
package com.obdavex.connect.features.post_details.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.PostCommentDeleted
import com.obdavex.connect.features.feed.actions.FeedPostDeleted
import com.obdavex.connect.features.feed.actions.FeedPostReported
import com.obdavex.connect.network.api.feed.PostDetails

class PostDetailsState(
    var postId: String? = null,
    var comments : MutableList<String> = mutableListOf(),
    var endCursor: String? = null
) : BaseState {

    // Actions
    override fun reduce(action: ReduxAction) {
        when (action) {
            is PostCommentDeleted -> {
                // Removes only the first matching id; an id not in the list changes nothing.
                comments.remove(action.commentId)
            }
            is FeedPostDeleted -> {
                clear()
            }
            is FeedPostReported -> {
                clear()
            }
        }
    }

    fun clear() {
        comments = mutableListOf()
        postId = null
        endCursor = null
    }

    fun setupPostId(postId: String) {
        // Clearing first stops the comments and cursor of the previous post from carrying over.
        clear()
        this.postId = postId
    }

    fun commentsLoaded(commentsResponse: PostDetails.CommentsResponse) {
        commentsResponse.comments.edges.forEach {
            comments.add(it.node.id)
        }
        endCursor = commentsResponse.comments.pageInfo.endCursor
    }

    fun commentsCleared() {
        comments = mutableListOf()
        endCursor = null

    }

}
