/*
 * Presents one post comment's reactions from global state as per-filter counts and up to three
 * featured reactions, and sets up the reacted-members screen for it. The comment model comes from
 * feed state, while the paged member lists per filter come from main state. open() registers one
 * presenter for the comment, holding one list presenter per filter, then dispatches the opened
 * action. Each list presenter's loadMore calls back into loadMore with its own filter, which
 * dispatches a request carrying that filter's current end cursor.
 */
package com.obdavex.connect.features.comments.graph.post

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersLoadMoreCalled
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersOpened
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.reacted_members.presenter.post.PostCommentReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.state.ReactedMembersItemsState
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.network.api.feed.PostResponse

class PostCommentReactedMembers(
  val postId: String,
  private val postCommentId: String,
  private val system: ConnectSystem
) {

  /**
   * error() throws IllegalStateException when the comment is absent from feed state, so types,
   * featuredReactions, filterTypesCount and open() all throw in that case.
   */
  private val model: PostDetails.CommentResponse
    get() = system.state.feed.postComment(postCommentId)
        ?: error("Didn't expect no post in global state")

  val items: Map<ReactionFilterType, ReactedMembersItemsState?>?
    get() = system.state.main.reactedMembers(postCommentId)

  val types: List<PostResponse.ReactionTypesResponse?>
    get() = model.reactionTypes

  val featuredReactions: List<Reaction?>
    get() {
      // Always yields exactly three entries, padding missing positions with null; for example,
      // with two reaction types the result is [first, second, null].
      return listOf(
          types.getOrNull(0)?.reaction,
          types.getOrNull(1)?.reaction,
          types.getOrNull(2)?.reaction
      )
    }

  val filterTypesCount: List<ReactionFilterCount>
    get() {
      // ALL comes first with the comment's total count, then one entry per reaction type in model
      // order; for example, reactionsCount 5 with LIKE 3 and LOVE 2 gives [ALL 5, LIKE 3, LOVE 2].
      val filters = mutableListOf(
          ReactionFilterCount(
              model.reactionsCount,
              ReactionFilterType.ALL
          )
      )
      model.reactionTypes
          .forEach {
            val type = it.count
            // The when has no else branch, so a new Reaction constant will not compile until it is
            // mapped to a filter here.
            val filter = when (it.reaction) {
              Reaction.LIKE -> ReactionFilterType.LIKE
              Reaction.HUG -> ReactionFilterType.HUG
              Reaction.LAUGH -> ReactionFilterType.LAUGH
              Reaction.LOVE -> ReactionFilterType.LOVE
              Reaction.SAD -> ReactionFilterType.SAD
            }
            filters.add(ReactionFilterCount(type, filter))
          }
      return filters
    }

  fun open() {
    // Overwrites any presenter already registered under this comment id.
    system.core.reactedMembersPresenters[postCommentId] =
        PostCommentReactedMembersPresenter(
            system.core, postId, postCommentId,
            filterTypesCount.associate {
              // associate keeps the last entry if a filter type appears twice, so the presenter
              // map can hold fewer entries than the count list.
              it.reactionType to
                  ReactedMembersListPresenter(
                      entityId = postCommentId,
                      reactionType = it.reactionType,
                      core = system.core,
                      loadMore = { loadMore(it.reactionType) }
                  )
            }
        )

    system.core.dispatch(PostCommentReactedMembersOpened(
        postCommentId,
        filterTypesCount
    ))
  }

  fun loadMore(filter: ReactionFilterType) {
    // The cursor is null when nothing is loaded yet for this filter, and that null is dispatched
    // as is.
    val endCursor = items?.get(filter)
        ?.endCursor
    system.dispatch(PostCommentReactedMembersLoadMoreCalled(postCommentId, endCursor, filter))
  }
}
