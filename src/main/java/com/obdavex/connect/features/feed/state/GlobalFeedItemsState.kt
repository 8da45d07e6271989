/*
 * Keeps one shared map from post id to PostModel, which reduce updates as redux actions arrive and
 * which callers also change directly for reactions, comment counts, creation and removal. Loading
 * actions for the feed, topic feed and member posts insert entries or overwrite existing ones.
 * Edit actions replace only posts already cached, while delete and report actions drop them.
 * Changes store a new PostModel built from a fragment or response, or a copy of the old one,
 * instead of altering the stored object.
 */
package com.obdavex.connect.features.feed.state

import com.obdavex.connect.core.actions.MemberPostsLoadedMore
import com.obdavex.connect.core.actions.MemberPostsRefreshed
import com.obdavex.connect.core.actions.PostPinned
import com.obdavex.connect.core.actions.PostUnpinned
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.PostCommentDeleted
import com.obdavex.connect.features.comments.actions.PostCommentReplySent
import com.obdavex.connect.features.comments.actions.PostCommentSent
import com.obdavex.connect.features.comments.actions.PostDetailsFromPushLoaded
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedPostDeleted
import com.obdavex.connect.features.feed.actions.FeedPostReported
import com.obdavex.connect.features.feed.actions.FeedPostUpdated
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.post_create.actions.PostEdited
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.topic_feed.actions.PostTopicEdited
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.feed.GetPostDetailsQuery
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.network.api.feed.PostResponse
import com.obdavex.connect.network.api.feed.mapPostResponse
import com.obdavex.connect.user.profile.GetUserPostsQuery

/**
 * posts is a public var, and clear assigns a new map to it, so any caller still holding the old
 * map reference keeps the old contents.
 */
class GlobalFeedItemsState(
  var posts: MutableMap<String, PostModel> = mutableMapOf()
): BaseState {

  /**
   * Any action type not matched below falls through the when and leaves the map unchanged.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is PostPinned -> {
        // The previously pinned post loses its pin only if it is already cached; an unknown
        // previous id is skipped.
        action.previouslyPinnedPostId?.let { prevPinnedPostId ->
          posts[prevPinnedPostId]?.let { prePinnedPost ->
            posts[prevPinnedPostId] = prePinnedPost.copy(pinModel = null)
          }
        }

        // The pinned post is written from the mutation result and is inserted even if it was not
        // cached before.
        val postFragment = action.mutation.pinPost?.fragments?.postFragment
        postFragment?.let {
          posts[postFragment.id] = PostModel(postFragment)
        }
      }
      is PostUnpinned -> {
        // Unpinning rebuilds the post from the returned fragment, and inserts it even if it was
        // absent.
        val postFragment = action.mutation.unpinPost?.fragments?.postFragment
        postFragment?.let {
          posts[postFragment.id] = PostModel(postFragment)
        }
      }
      is PostDetailsFromPushLoaded -> {
        // A post opened from a push is cached even if it never appeared in a feed.
        action.queryResult.post?.fragments?.postDetailsFragment?.let {
          posts[it.id] = PostModel(it)
        }
      }
      is PostCommentSent -> {
        // Comment counts change only for cached posts, and unknown ids are ignored.
        incrementPostCommentsCount(action.postId)
      }
      is PostCommentReplySent -> {
        incrementPostCommentsCount(action.postId)
      }
      is PostCommentDeleted -> {
        decrementPostCommentsCount(action.postId)
      }
      is FeedPostDeleted -> {
        removePost(action.postId)
      }
      is FeedPostReported -> {
        removePost(action.id)
      }
      is FeedPostUpdated -> {
        updatePostInFeed(action.postFragment)
      }
      is PostCreated -> {
        addNewPost(action.postResponse)
      }
      is PostEdited -> {
        updatePostInFeed(action.postResponse)
      }
      is PostTopicEdited -> {
        updatePostInFeed(action.postResponse)
      }
      is TopicFeedRefreshed -> addPosts(action.queryResult.topic?.feed?.fragments?.feedFragment)
      is TopicFeedLoadedMore -> addPosts(action.queryResult.topic?.feed?.fragments?.feedFragment)
      is FeedRefreshed -> addPosts(action.queryResult)
      is FeedLoaded -> addPosts(action.queryResult)
      is MemberPostsRefreshed -> addPosts(action.queryResult)
      is MemberPostsLoadedMore -> addPosts(action.queryResult)
    }
  }

  /**
   * Stores a copy with one more comment, so a count of 4 becomes 5; a missing id does nothing.
   */
  private fun incrementPostCommentsCount(postId: String) {
    posts[postId]?.let {
      val newCommentsCount = it.commentsCount + 1
      posts[postId] = it.copy(commentsCount = newCommentsCount)
    }
  }

  fun decrementPostCommentsCount(postId: String) {
    posts[postId]?.let {
      // The clamp keeps the count at 0 when a delete arrives for a post already at 0, instead of
      // letting it reach -1.
      val newCommentsCount = (it.commentsCount - 1).coerceAtLeast(0)
      posts[postId] = it.copy(commentsCount = newCommentsCount)
    }
  }

  /**
   * Each edge overwrites any entry with the same id, so reloads refresh stale data, and a
   * duplicate id within one response keeps its last edge.
   */
  fun addPosts(response: GetUserPostsQuery.Data) {
    response.postsForUser.edges.onEach { edge ->
      val postFragment = edge.node.fragments.postFragment
      posts[postFragment.id] = PostModel(postFragment)
    }
  }

  fun addPosts(response: FeedFragment?) {
    // Edges whose node is not a post are skipped, and a null fragment adds nothing.
    val newPosts = response?.edges?.mapNotNull { edge ->
      edge.node.asPost?.let { it.fragments.postFragment.id to PostModel(it.fragments.postFragment) }
    } ?: emptyList()

    posts.putAll(newPosts)
  }

  /**
   * Takes one from the user's previous reaction type, if any, then adds one to the matching
   * reaction type, or adds a new type with count 1. For example, LIKE at 2 becomes 3.
   */
  fun changeReaction(id: String, reaction: Reaction) {
    // An unknown id leaves the map unchanged.
    val post = posts[id] ?: return
    val newReactionTypes = post.reactionTypes.toMutableList()
    val myPrevReactionResponse = newReactionTypes.firstOrNull { it.reaction == post.myReaction }
    if (myPrevReactionResponse != null) {
      val newCount = (myPrevReactionResponse.count - 1).coerceAtLeast(0)
      // A bucket that would drop to 0 is removed from the list rather than kept with a zero count.
      if (newCount == 0) {
        newReactionTypes.remove(myPrevReactionResponse)
      } else {
        newReactionTypes[newReactionTypes.indexOf(myPrevReactionResponse)] = myPrevReactionResponse.copy(
          count = newCount
        )
      }
    }
    val myNewReactionResponse = newReactionTypes.firstOrNull { it.reaction == reaction }
    if (myNewReactionResponse == null) {
      // A reaction type seen for the first time is appended at the end of the list.
      newReactionTypes.add(PostResponse.ReactionTypesResponse(1, reaction))
    } else {
      val updatedResponse = myNewReactionResponse.copy(
        count = myNewReactionResponse.count + 1
      )
      newReactionTypes[newReactionTypes.indexOf(myNewReactionResponse)] = updatedResponse
    }
    // The total rises only when the user had no reaction before. Switching from another type to
    // LIKE keeps the total, with the old type losing one and LIKE gaining one. Choosing the same
    // reaction again takes one off and adds it back, so all counts stay the same.
    posts[id] = post.copy(
      myReaction = reaction,
      reactionsCount = post.reactionsCount + if (post.myReaction == null) 1 else 0,
      reactionTypes = newReactionTypes
    )
  }

  /**
   * Works as a toggle: any current reaction, not only LIKE, is removed; with no reaction, LIKE is
   * added.
   */
  fun changeLikeStatus(id: String) {
    val post = posts[id] ?: return
    if (post.myReaction != null) {
      val newReactionTypes = post.reactionTypes.toMutableList()
      val myPrevReactionResponse = newReactionTypes.firstOrNull { it.reaction == post.myReaction }
      if (myPrevReactionResponse != null) {
        val newCount = (myPrevReactionResponse.count - 1).coerceAtLeast(0)
        if (newCount == 0) {
          newReactionTypes.remove(myPrevReactionResponse)
        } else {
          val updatedResponse = myPrevReactionResponse.copy(
            count = newCount
          )
          newReactionTypes[newReactionTypes.indexOf(myPrevReactionResponse)] = updatedResponse
        }
      }

      posts[id] = post.copy(
        myReaction = null,
        reactionsCount = (post.reactionsCount - 1).coerceAtLeast(0),
        reactionTypes = newReactionTypes
      )
    } else {
      val newReactionTypes = post.reactionTypes.toMutableList()
      val myNewReactionResponse = newReactionTypes.firstOrNull { it.reaction == Reaction.LIKE }
      if (myNewReactionResponse == null) {
        newReactionTypes.add(PostResponse.ReactionTypesResponse(1, Reaction.LIKE))
      } else {
        val updatedResponse = myNewReactionResponse.copy(
          count = myNewReactionResponse.count + 1
        )
        newReactionTypes[newReactionTypes.indexOf(myNewReactionResponse)] = updatedResponse
      }
      posts[id] = post.copy(
        myReaction = Reaction.LIKE,
        reactionsCount = post.reactionsCount + 1,
        reactionTypes = newReactionTypes
      )
    }
  }

  /**
   * With no amount given, the count goes up by one; an explicit amount replaces it, so
   * updateCommentsAmount(id, 7) sets the count to 7.
   */
  fun updateCommentsAmount(id: String, newAmount: Int? = null) {
    val post = posts[id] ?: return
    posts[id] = post.copy(
      commentsCount = newAmount ?: post.commentsCount + 1
    )
  }

  fun removePost(id: String) {
    posts.remove(id)
  }

  fun updatePostInFeed(post: PostFragment?) {
    // Only cached posts are replaced, so an edit never adds a post to the feeds; a null post is
    // ignored.
    if (post != null && posts.containsKey(post.id)) {
      posts[post.id] = PostModel(post)
    }
  }

  fun updatePostInFeed(post: PostResponse) {
    // Matches the PostFragment overload, but maps the response through mapPostResponse.
    if (posts.containsKey(post.id)) {
      posts[post.id] = post.mapPostResponse()
    }
  }

  fun addNewPost(post: GetPostDetailsQuery.Data) {
    // Inserts or overwrites whether or not the post was cached, and does nothing when any link of
    // the chain is null.
    post.post?.fragments?.postDetailsFragment?.let {
      posts[it.id] = PostModel(it)
    }
  }

  fun addNewPost(post: PostResponse) {
    // A created post is always inserted, replacing any entry with the same id.
    posts[post.id] = post.mapPostResponse()
  }

  fun clear() {
    posts = mutableMapOf()
  }
}
