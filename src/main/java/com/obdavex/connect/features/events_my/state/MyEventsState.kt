/*
 * Holds mutable state for the user's event lists: accepted, hosting and past event ids, each with
 * a paging cursor and a has-next flag, plus loading flags and counts. reduce applies actions to
 * the flags and removes ids of deleted or reported events. myEventsLoading and clear let callers
 * set the loading flag or reset accepted paging directly.
 */
package com.obdavex.connect.features.events_my.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_details.actions.EventDeleted
import com.obdavex.connect.features.event_details.actions.EventReported
import com.obdavex.connect.features.events_my.actions.AcceptedEventsLoadMoreCalled
import com.obdavex.connect.features.events_my.actions.AcceptedEventsLoaded

class MyEventsState constructor(
  var isLoading: Boolean = true,

  var acceptedEventIds: ArrayList<String> = arrayListOf(),
  var acceptedEventsEndCursor: String? = null,
  var acceptedEventsHasNextPage: Boolean = false,
  var isAcceptedEventsMoreLoading: Boolean = false,

  var myEventsAmount: Int = 0,

  var pastEventsAmount: Int = 0,

  var hostingEventIds: ArrayList<String> = arrayListOf(),
  var hostingEventsEndCursor: String? = null,
  var hostingEventsHasNextPage: Boolean = false,

  var pastEventIds: ArrayList<String> = arrayListOf(),
  var pastEventsEndCursor: String? = null,
  var pastEventsHasNextPage: Boolean = false
) :
    BaseState {
  /**
   * isAcceptedEventsMoreLoading is set on LoadMoreCalled and cleared on Loaded.
   * NetworkRequestFailed clears only isLoading and leaves the load-more flag as it was.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is AcceptedEventsLoaded -> isAcceptedEventsMoreLoading = false
      is AcceptedEventsLoadMoreCalled -> isAcceptedEventsMoreLoading = true

      is EventDeleted -> eventDeleted(action.id)
      is EventReported -> eventDeleted(action.id)

      is NetworkRequestFailed -> isLoading = false
    }
  }

  fun myEventsLoading(loading: Boolean) {
    isLoading = loading
  }

  /**
   * Drops the id from the accepted and hosting lists and leaves pastEventIds alone.
   * ArrayList.remove takes out only the first match and does nothing when the id is absent.
   */
  fun eventDeleted(id: String) {
    acceptedEventIds.remove(id)
    hostingEventIds.remove(id)
  }

  /**
   * Resets isLoading to false along with the accepted ids and cursor. Has-next flags, counts, and
   * the hosting and past lists keep their values.
   */
  fun clear() {
    isLoading = false
    // A new list is assigned rather than the old one emptied, so any holder of the old reference
    // still sees its ids.
    acceptedEventIds = arrayListOf()
    acceptedEventsEndCursor = null

  }
}
