/*
 * Runs friend-list network loads on the IO dispatcher in response to friends actions and reports
 * the results back as new actions. Opening the friends screen only re-dispatches
 * FriendsRefreshCalled, which this same middleware then handles. Each response passes through
 * handleResult, and its success callback dispatches the data.
 */
package com.obdavex.connect.features.friends.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.friends.actions.FriendsLoaded
import com.obdavex.connect.features.friends.actions.FriendsLoadMoreCalled
import com.obdavex.connect.features.friends.actions.FriendsRefreshCalled
import com.obdavex.connect.features.friends.actions.FriendsRefreshed
import com.obdavex.connect.features.members.actions.MembersOpenFriends
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FriendsMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) = when (action) {
    is MembersOpenFriends -> core.dispatch(FriendsRefreshCalled())
    is FriendsRefreshCalled -> refresh()
    is FriendsLoadMoreCalled -> loadMore(action.endCursor)
    else -> {
    }
  }

  fun refresh() {
    launch(Dispatchers.IO) {
      // Friend requests are reloaded before the first friends page is fetched.
      core.system.currentUser.friendRequests.refresh()
      // A null cursor asks for the first page, and its result goes out as FriendsRefreshed rather
      // than loadMore's FriendsLoaded.
      val result = core.networkOperations.getFriendsAndFriendRequests(null)
      result.handleResult(core, { core.dispatch(FriendsRefreshed(it)) })
    }
  }

  fun loadMore(endCursor: String?) {
    launch(Dispatchers.IO) {
      val result = core.networkOperations.getFriendsAndFriendRequests(endCursor)
      result.handleResult(core, { core.dispatch(FriendsLoaded(it)) })
    }
  }
}
