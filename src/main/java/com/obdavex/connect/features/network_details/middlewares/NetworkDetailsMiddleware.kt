/*
 * Turns network-detail actions into routing, follow-up actions and network requests. apply splits
 * composite actions into NetworkFeedRefreshCalled and NetworkTopicsRefreshCalled. It handles feed
 * and seen-state cases by launching coroutines around networkOperations calls. Their results come
 * back as FeedRefreshed, FeedLoaded, FeedLoadFailed or NetworkDetailsMarkedAsSeen, each carrying
 * the network id or fragment.
 */
package com.obdavex.connect.features.network_details.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.NetworkRefreshFeedAndTopicCalled
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.feed.actions.FeedLoadFailed
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.network_details.actions.NetworkDetailsMarkedAsSeen
import com.obdavex.connect.features.network_details.actions.NetworkDetailsOpened
import com.obdavex.connect.features.network_details.actions.NetworkFeedLoadMoreCalled
import com.obdavex.connect.features.network_details.actions.NetworkFeedRefreshCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsRefreshCalled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkDetailsMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        // Any other action is ignored; NetworkTopicsRefreshCalled is dispatched from here but has
        // no branch in this when.
        when (action) {
            is NetworkRefreshFeedAndTopicCalled -> {
                core.dispatch(NetworkFeedRefreshCalled(action.networkId))
                core.dispatch(NetworkTopicsRefreshCalled(action.networkId, action.topicsSearchQuery))
            }
            is NetworkDetailsOpened -> {
                // Routing runs before the fetches are requested, and the topics request starts
                // with an empty search query instead of one taken from the action.
                core.routingOperations.openNetworkDetails()
                core.dispatch(NetworkFeedRefreshCalled(action.networkId))
                core.dispatch(NetworkTopicsRefreshCalled(action.networkId, ""))
                markNetworkAsSeen(action.networkId)
            }
            is NetworkFeedRefreshCalled -> refreshNetworkFeed(action.networkId)
            is NetworkFeedLoadMoreCalled -> loadMoreNetworkFeed(action)
        }
    }

    private fun markNetworkAsSeen(networkId: String) {
        // This launch names no dispatcher, so unlike the feed calls it runs in the enclosing
        // scope's default context.
        launch {
            core.networkOperations.markNetworkAsSeen(networkId).handleResult(core) { response ->
                response.markNetworkAsSeen?.fragments?.networkFragment?.let {
                    // Dispatches only when the response contains the network fragment; otherwise
                    // the success path does nothing.
                    core.dispatch(NetworkDetailsMarkedAsSeen(it))
                }
            }
        }
    }

    private fun refreshNetworkFeed(networkId: String) {
        launch(Dispatchers.IO) {
            core.networkOperations.getNetworkFeed(networkId).handleResult(core, { response ->
                val feed = response.network?.feed?.fragments?.feedFragment
                // feed is null when the response lacks the network or its feed, and is dispatched
                // as null anyway.
                core.dispatch(FeedRefreshed(networkId, feed))
            }, {
                core.dispatch(FeedLoadFailed(networkId))
            })
        }
    }

    /**
     * Same request as a refresh plus endCursor, so the next page is fetched; success is reported
     * as FeedLoaded rather than FeedRefreshed, while failure shares FeedLoadFailed.
     */
    private fun loadMoreNetworkFeed(action: NetworkFeedLoadMoreCalled) {
        launch(Dispatchers.IO) {
            core.networkOperations.getNetworkFeed(
                action.networkId,
                action.endCursor
            ).handleResult(core, { response ->
                val feed = response.network?.feed?.fragments?.feedFragment
                core.dispatch(FeedLoaded(action.networkId, feed))
            }, {
                core.dispatch(FeedLoadFailed(action.networkId))
            })
        }
    }
}
