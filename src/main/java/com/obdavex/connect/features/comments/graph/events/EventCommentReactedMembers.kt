/*
 * Exposes reaction data for one event comment and sets up its reacted-members list. Counts come
 * from the comment model in global state, while loaded member pages come from system.state.main by
 * comment id. open builds one list presenter per filter and registers them under the comment id,
 * then dispatches the opened action. Each presenter's load-more callback calls loadMore with its
 * own filter, which then reads that filter's end cursor.
 */
package com.obdavex.connect.features.comments.graph.events

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersLoadMoreCalled
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersOpened
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.reacted_members.presenter.event.EventCommentReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType

class EventCommentReactedMembers(
  val eventId: String,
  private val eventCommentId: String,
  private val system: ConnectSystem
) {

  private val model
    get() = system.state.events.eventComment(eventCommentId)
      ?: error("Didn't expect no post in global state")

  val items
    get() = system.state.main.reactedMembers(eventCommentId)

  val types get() = model.reactionTypes

  /**
   * Always has three entries, padded with null when there are fewer reaction types. For example,
   * types [LIKE, SAD] give [LIKE, SAD, null].
   */
  val featuredReactions: List<Reaction?>
    get() = listOf(types.getOrNull(0)?.reaction, types.getOrNull(1)?.reaction,
      types.getOrNull(2)?.reaction)

  /**
   * The ALL entry comes first with the total reactionsCount, followed by one entry per reaction
   * type in model order. For example, a total of 5 with LIKE 3 and LOVE 2 gives [ALL 5, LIKE 3,
   * LOVE 2].
   */
  val filterTypesCount: List<ReactionFilterCount>
    get() = mutableListOf<ReactionFilterCount>(
      ReactionFilterCount(
        model.reactionsCount,
        ReactionFilterType.ALL
      )
    )
      .apply {
        model.reactionTypes.forEach { type ->
          this += ReactionFilterCount(
            type.count,
            when (type.reaction) {
              Reaction.LIKE -> ReactionFilterType.LIKE
              Reaction.LOVE -> ReactionFilterType.LOVE
              Reaction.SAD -> ReactionFilterType.SAD
              Reaction.LAUGH -> ReactionFilterType.LAUGH
              Reaction.HUG -> ReactionFilterType.HUG
            }
          )
        }
      }

  fun open() {
    // associate keeps the last presenter for a repeated key, so a reaction type listed twice ends
    // up with a single presenter.
    val map = filterTypesCount.associate {
      it.reactionType to ReactedMembersListPresenter(
        eventCommentId,
        it.reactionType,
        system.core
      ) { loadMore(filter = it.reactionType) }
    }
    // Registered under the comment id before the opened action is dispatched.
    system.core.reactedMembersPresenters.put(eventCommentId,
      EventCommentReactedMembersPresenter(
        system.core,
        eventId,
        eventCommentId, map
      ))
    system.core.dispatch(
      EventCommentReactedMembersOpened(
        eventCommentId,
        filterTypesCount
      )
    )
  }

  /**
   * The cursor is null when nothing is loaded yet or this filter has no page, so the action then
   * carries no cursor.
   */
  fun loadMore(filter: ReactionFilterType) = system.dispatch(
    EventCommentReactedMembersLoadMoreCalled(
      eventCommentId = eventCommentId,
      endCursor = items?.get(filter)?.endCursor,
      filter = filter
    )
  )
}
