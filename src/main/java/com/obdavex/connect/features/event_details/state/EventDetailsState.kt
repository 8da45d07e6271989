/*
 * Holds the event details screen's state and changes it in place as actions arrive. A new load
 * resets every field, a deleted comment's id is removed from comments, and a finished event
 * creation records the created event's id.
 */
package com.obdavex.connect.features.event_details.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.EventCommentDeleted
import com.obdavex.connect.features.event_create.actions.CreateEventFinished
import com.obdavex.connect.features.event_details.actions.EventDetailsLoadCalled

class EventDetailsState(
  var eventId: String? = null,
  var commentsCount: Int = 0,
  var comments: MutableList<String> = mutableListOf(),
  var reportEventSuccessPopupShown: Boolean = false,
  var isDescriptionExpanded: Boolean = false
) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is EventDetailsLoadCalled -> {
        clear()
      }
      is EventCommentDeleted -> {
        // If the id is not in the list, nothing changes. If the id appears more than once, only
        // its first occurrence is removed.
        comments.remove(action.commentId)
      }
      is CreateEventFinished -> {
        eventId = action.mutationResult.createEvent.id
      }
    }
  }

  fun clear() {
    eventId = null
    commentsCount = 0
    // This assigns a fresh list rather than emptying the old one, so any holder of the previous
    // list keeps its contents.
    comments = mutableListOf()
    reportEventSuccessPopupShown = false
    isDescriptionExpanded = false
  }
}
