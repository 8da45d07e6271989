/*
 * Turns members-screen actions into side effects: opening or refresh requests reload friend
 * requests and the first page of new members on the IO dispatcher, navigation actions go to
 * routing, and load-more requests fetch members after a given cursor. Each fetch result goes to
 * handleResult, whose callback dispatches a new action back through core.
 */
package com.obdavex.connect.features.members.middlewares

import android.util.Log
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.members.actions.MembersOpenFriends
import com.obdavex.connect.features.members.actions.MembersOpenNearby
import com.obdavex.connect.features.members.actions.MembersOpened
import com.obdavex.connect.features.members.actions.NewMembersLoadMoreCalled
import com.obdavex.connect.features.members.actions.NewMembersLoadedMore
import com.obdavex.connect.features.members.actions.NewMembersRefreshCalled
import com.obdavex.connect.features.members.actions.NewMembersRefreshed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MembersMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    // Action types not listed here are ignored by this middleware.
    when (action) {
      is MembersOpened -> refresh()
      is MembersOpenFriends -> core.routingOperations.openFriends()
      is MembersOpenNearby -> core.routingOperations.openNearby()
      is NewMembersRefreshCalled -> refresh()
      is NewMembersLoadMoreCalled -> launch(Dispatchers.IO) {
        Log.e("MEEEEE", "cursor request: ${action.endCursor}")
        // The cursor from the action selects the page to fetch.
        core.networkOperations.getNewMembersInNetworks(action.endCursor).handleResult(core, {
          core.dispatch(NewMembersLoadedMore(it))
        })
      }
    }
  }

  fun refresh() {
    launch(Dispatchers.IO) {
      core.system.currentUser.friendRequests.refresh()
      // Called without a cursor, unlike the load-more path.
      core.networkOperations.getNewMembersInNetworks().handleResult(core, {
        core.dispatch(NewMembersRefreshed(it))
      })
    }
  }
}
