/*
 * Reads the mention-search state kept in the system's feed state and turns user input into
 * dispatched actions. buildMentions maps that state to list items. Each property is a getter, so
 * every read reflects the current state, not a snapshot.
 */
package com.obdavex.connect.features.mentions.graph

import com.obdavex.connect.core.actions.MentionsCleared
import com.obdavex.connect.core.actions.MentionsLoadCalled
import com.obdavex.connect.core.actions.MentionsLoadMoreCalled
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.Command

class Mentions(private val system: ConnectSystem) {

  val items get() = system.state.feed.mentions().map { Mention(it, system) }
  val hasNextPage get() = system.state.feed.mentionsHasNextPage()
  val endCursor get() = system.state.feed.mentionsEndCursor()
  val query get() = system.state.feed.mentionsQuery()
  /**
   * Gives a command only while hasNextPage is true and null otherwise, so no load past the last
   * page is offered.
   */
  val loadMoreIfCan get() = if (hasNextPage) Command(::loadMore) else null
  val isLoading get() = system.state.feed.mentionsIsLoading()
  val isLoadingMore get() = system.state.feed.mentionsIsLoadingMore()

  fun onMentionChanged(mentionQuery: String) {
    system.dispatch(MentionsLoadCalled(mentionQuery))
  }

  fun mentionCleared() {
    // Cancels any pending debounced search first, so a delayed search cannot refill the results
    // after they are cleared.
    system.jobForDelays?.cancel()
    system.core.dispatch(MentionsCleared())
  }

  fun loadMore() {
    system.dispatch(MentionsLoadMoreCalled(endCursor, query))
  }
}

fun Mentions.buildMentions(): List<MentionItemProps> {
  // Loading takes priority over everything else. No items with a non-empty query shows the empty
  // item. No items with a null or empty query falls through to an empty list.
  return when {
    isLoading -> {
      listOf(
          MentionItemProps.LoadingItem()
      )
    }
    items.isEmpty() && !query.isNullOrEmpty() -> {
      listOf(
          MentionItemProps.EmptyItem()
      )
    }
    else -> {
      items.map {
        MentionItemProps.MentionItem(
            mentionData = UserMentionProps(
                it.userId,
                it.user.avatar,
                it.user.fullname
            ),
            isFriend = it.user.isFriend
        )
      }
    }
  }
}
