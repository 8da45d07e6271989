/*
 * Presents the event comment list currently held in global state. The event id, items, paging,
 * loading and reply-mode values are all read again on each access. When state holds no event id,
 * items is empty, currentUserComment is null, and loadMore and refresh dispatch nothing. Comments
 * are wrapped as EventComment objects through system.eventComment with that event id.
 */
package com.obdavex.connect.features.comments.graph.events

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.comments.actions.EventCommentNotificationClicked
import com.obdavex.connect.features.comments.actions.EventCommentReplyCanceled
import com.obdavex.connect.features.comments.actions.EventCommentsLoadMoreCalled
import com.obdavex.connect.features.comments.actions.EventCommentsRefreshCalled
import com.obdavex.connect.features.mentions.graph.Mentions
import com.obdavex.connect.utils.Command

class EventComments(
  val system: ConnectSystem
) {
  val eventId get() = system.state.events.eventCommentsEventId()

  val amount get() = system.state.events.eventCommentsAmount()

  val items: List<EventComment>
    get() = eventId?.let { eventId ->
      system.state.events.eventComments().map { system.eventComment(eventId, it) }
    } ?: emptyList()

  val endCursor get() = system.state.events.eventCommentsEndCursor()

  val hasNextPage get() = system.state.events.eventCommentsHasNextPage()

  /**
   * Gives a load-more Command only while another page exists, so callers get null rather than a
   * command that has nothing to load.
   */
  val loadMoreIfCan get() = if (hasNextPage) Command(::loadMore) else null

  val mentions get() = Mentions(system)

  val currentUserComment: EventCurrentUserComment?
    get() = eventId?.let { eventId ->
      EventCurrentUserComment(eventId, system)
    }

  val isLoading get() = system.state.events.eventCommentsIsLoading()

  val replyingComment: EventComment?
    get() = eventReplyingComment

  val shouldMentionReplyingUser
    get() = system.state.events.eventCommentsShouldMentionUser()

  /** Handles a click on an event comment notification
   * - [eventId]: String.
   * */
  fun openCommentsFromNotification(eventId: String) {
    system.dispatch(EventCommentNotificationClicked(eventId))
  }

  fun cancelReplyingComment() {
    system.dispatch(EventCommentReplyCanceled())
  }

  fun loadMore() {
    // Sends the current end cursor so the next page follows the comments already loaded.
    eventId?.run { system.core.dispatch(EventCommentsLoadMoreCalled(this, endCursor)) }
  }

  fun refresh() {
    eventId?.run { system.core.dispatch(EventCommentsRefreshCalled(this)) }
  }

  /**
   * A replying comment exists only when state holds both an event id and a replying comment id;
   * otherwise this is null.
   */
  private val eventReplyingComment: EventComment?
    get() = with(eventId to system.state.events.eventReplyingCommentId()) {
      if (first != null && second != null) system.eventComment(first!!, second!!)
      else null
    }
}
