/*
 * Turns feed refresh and load-more requests into network calls and dispatches the outcome as feed
 * actions. apply routes each request to a coroutine on the IO dispatcher. Each coroutine calls
 * getFeed and, on data, dispatches the feed page along with the network list and unseen
 * notification count. Report actions only show a success dialog. Both loading paths share
 * handleNoConnection for offline results.
 */
package com.obdavex.connect.features.feed.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_details.actions.EventReported
import com.obdavex.connect.features.feed.actions.FeedLoadFailed
import com.obdavex.connect.features.feed.actions.FeedLoadMoreCalled
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedNetworksAndNotificationsCounterRefreshed
import com.obdavex.connect.features.feed.actions.FeedPostReported
import com.obdavex.connect.features.feed.actions.FeedRefreshCalled
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.feed.graph.HOME_FEED_ID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedMiddleware(val core: Core) : ReduxMiddleware() {
    /**
     * Actions that match no branch fall through the when and are ignored.
     */
    override fun apply(action: ReduxAction) {
        when(action) {
            is FeedRefreshCalled -> refresh(action)
            is FeedLoadMoreCalled -> loadMore(action)
            is FeedPostReported -> core.dialogOperations.showSuccessDialog(true)
            is EventReported -> core.dialogOperations.showSuccessDialog(false)
        }
    }

    fun loadMore(action: FeedLoadMoreCalled) {
        launch(Dispatchers.IO) {
            // Passing the end cursor asks for the page after the current one, whereas refresh
            // calls getFeed with no cursor.
            when (val result = core.networkOperations.getFeed(action.endCursor)) {
                is NetworkOperations.Result.Data -> {
                    // Load-more dispatches FeedLoaded, while refresh dispatches FeedRefreshed with
                    // the same fragment.
                    core.dispatch(FeedLoaded(HOME_FEED_ID, result.value.feed.fragments.feedFragment))
                    // A missing unseen count is sent as zero, so a null unseenNotificationsCount
                    // gives 0.
                    core.dispatch(FeedNetworksAndNotificationsCounterRefreshed(result.value.networkList, result.value.unseenNotificationsCount?.count ?: 0))
                }
                is NetworkOperations.Result.NoInternetConnection -> handleNoConnection(result, action.isCurrentListEmpty)
                else -> {
                    core.dispatch(FeedLoadFailed(HOME_FEED_ID))
                    // FeedLoadFailed is dispatched before the result is passed to
                    // core.handleErrors.
                    core.handleErrors(result)
                }
            }
        }
    }

    fun refresh(action: FeedRefreshCalled) {
        launch(Dispatchers.IO) {
            when (val result = core.networkOperations.getFeed()) {
                is NetworkOperations.Result.Data -> {
                    core.dispatch(FeedRefreshed(HOME_FEED_ID, result.value.feed.fragments.feedFragment))
                    core.dispatch(FeedNetworksAndNotificationsCounterRefreshed(result.value.networkList, result.value.unseenNotificationsCount?.count ?: 0))
                }
                is NetworkOperations.Result.NoInternetConnection -> handleNoConnection(result, action.isCurrentListEmpty)
                else -> {
                    core.dispatch(FeedLoadFailed(HOME_FEED_ID))
                    core.handleErrors(result)
                }
            }
        }
    }

    /**
     * NoInternetConnectionAction is dispatched only when the list is empty. If items are already
     * shown, being offline is handled like any other load failure.
     */
    private suspend fun <T> handleNoConnection(result: NetworkOperations.Result<T>,
                                               isCurrentListEmpty: Boolean) {
        if (isCurrentListEmpty) {
            core.dispatch(NoInternetConnectionAction())
        } else {
            core.dispatch(FeedLoadFailed(HOME_FEED_ID))
            core.handleErrors(result)
        }
    }
}
