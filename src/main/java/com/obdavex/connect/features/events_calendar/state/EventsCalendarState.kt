/*
 * Holds paging data for the events calendar: loaded ids, the cursor, a next-page flag and two
 * loading flags. reduce changes only isLoadingMore, isLoading is set through
 * eventsCalendarLoading, and clear resets the remaining fields.
 */
package com.obdavex.connect.features.events_calendar.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.events_calendar.actions.EventCalendarLoadMoreCalled
import com.obdavex.connect.features.events_calendar.actions.EventCalendarLoaded
import com.obdavex.connect.features.events_calendar.actions.EventCalendarRefreshCalled

class EventsCalendarState(
  var isLoading: Boolean = true,
  var eventIds: ArrayList<String> = ArrayList(),
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var isLoadingMore: Boolean = false,
) : BaseState {

  /**
   * Any action not listed leaves the state unchanged; a load, a refresh or a failed request all
   * end a load-more.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is EventCalendarLoadMoreCalled -> isLoadingMore = true
      is EventCalendarLoaded -> isLoadingMore = false
      is EventCalendarRefreshCalled -> {
        isLoadingMore = false
      }
      is NetworkRequestFailed -> isLoadingMore = false
    }
  }

  fun eventsCalendarLoading(isLoading: Boolean) {
    this.isLoading = isLoading
  }

  fun clear() {
    // clear sets isLoading to false rather than its initial true, and it leaves isLoadingMore
    // untouched.
    isLoading = false
    eventIds = ArrayList()
    endCursor = null
    hasNextPage = false
  }
}
