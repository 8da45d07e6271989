/*
 * Carries out the side effects of mutual-friends actions. Opening the screen is handed to routing,
 * and a load-more request fetches one page of mutual friends on the IO dispatcher. That page is
 * dispatched as MutualFriendsLoaded for the state to merge.
 */
package com.obdavex.connect.features.profile.mutual_friends

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.MutualFriendsLoadMoreCalled
import com.obdavex.connect.core.actions.MutualFriendsLoaded
import com.obdavex.connect.core.actions.MutualFriendsOpened
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MutualFriendsMiddleware(val core: Core) : ReduxMiddleware() {

    override fun apply(action: ReduxAction) {
        // Any action other than these two passes through this middleware with no effect.
        when (action) {
            is MutualFriendsOpened -> core.routingOperations.openMutualFriends(action.userId)
            is MutualFriendsLoadMoreCalled -> loadMore(action)
        }
    }

    fun loadMore(action: MutualFriendsLoadMoreCalled) {
        // The request runs on the IO dispatcher; only the success lambda is given here, and
        // handleResult decides what happens with other outcomes.
        launch(Dispatchers.IO) {
            core.networkOperations.getMutualFriends(action.userAuth0Id, action.endCursor).handleResult(core) {
                core.dispatch(MutualFriendsLoaded(queryResult = it))
            }
        }
    }
}
