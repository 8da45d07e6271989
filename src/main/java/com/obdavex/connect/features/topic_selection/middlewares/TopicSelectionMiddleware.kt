/*
 * Reacts to topic-selection actions by opening the selection route, fetching a network's topics
 * and dispatching the results back to the store. Opening the picker, editing a post's topic and
 * searching all go through loadTopicsToSelect, which records the query it used. Load-more reuses
 * that query together with the end cursor from the action, so later pages stay filtered. Fetches
 * run on Dispatchers.IO. A result that is not Data goes to core.handleErrors and no topics action
 * is dispatched.
 */
package com.obdavex.connect.features.topic_selection.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.friends_search.presenter.MIN_SEARCH_SYMBOLS_COUNT
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.topic_feed.actions.PostTopicOpenEditCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoadMoreCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoaded
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoadedMore
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionOpened
import com.obdavex.connect.features.topic_selection.actions.TopicsSelectionSearchCalled
import com.obdavex.connect.features.topic_selection.actions.TopicsSelectionSearchCleared

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopicSelectionMiddleware(
    val core: Core
) : ReduxMiddleware() {

    /**
     * Only the latest first-page fetch is kept here, so a newer list load can cancel it; load-more
     * jobs are not stored.
     */
    private var jobForLoad: Job? = null
    /**
     * The query of the latest first-page load, where null means unfiltered. It is set before that
     * fetch starts, so a load-more sent during the fetch already uses the new query.
     */
    private var lastSearchQuery: String? = null

    override fun apply(action: ReduxAction) {
        when (action) {
            is TopicSelectionOpened -> {
                core.routingOperations.openTopicSelection()
                loadTopicsToSelect(action.networkId)
            }
            is PostTopicOpenEditCalled -> {
                // A post with no network is ignored, with no route change and no fetch.
                action.postModel.network?.let {
                    core.routingOperations.openTopicSelection()
                    loadTopicsToSelect(it.id)
                }
            }
            is TopicSelectionLoadMoreCalled -> loadMoreTopicsToSelect(action, lastSearchQuery)
            is TopicsSelectionSearchCalled -> {
                jobForDelays?.cancel()
                when {
                    // Blank text such as "  " clears the search and reloads without a filter,
                    // which also resets lastSearchQuery to null.
                    action.searchQuery.isBlank() -> {
                        jobForDelays?.cancel()
                        core.dispatch(TopicsSelectionSearchCleared(action.networkId))
                        loadTopicsToSelect(action.networkId)
                    }
                    // Non-blank text shorter than MIN_SEARCH_SYMBOLS_COUNT matches no branch, so
                    // nothing is searched or reloaded.
                    action.searchQuery.length >= MIN_SEARCH_SYMBOLS_COUNT -> {
                        // Debounce: search only after the user stops typing
                        jobForDelays = core.system.coroutineScope.launch {
                            delay(SEARCH_DELAY_MILLIS)
                            // This call records the search text as lastSearchQuery, which later
                            // load-more requests then reuse.
                            loadTopicsToSelect(action.networkId, action.searchQuery)
                        }
                    }
                }
            }
        }
    }

    private fun loadTopicsToSelect(networkId: String, searchQuery: String? = null) {
        lastSearchQuery = searchQuery
        // Cancels any earlier fetch started here before launching the new one, so jobForLoad
        // always holds the newest job.
        jobForLoad?.cancel()
        jobForLoad = launch(Dispatchers.IO) {
            val result = core.networkOperations.getNetworkTopics(networkId = networkId, searchQuery = searchQuery)
            // Only a Data result updates the list; any other result is passed to handleErrors
            // instead.
            if (result is NetworkOperations.Result.Data) {
                core.dispatch(TopicSelectionLoaded(result.value))
            } else {
                core.handleErrors(result)
            }
        }
    }

    /**
     * The only caller passes the query of the latest list load, so the next page keeps its
     * search filter.
     */
    private fun loadMoreTopicsToSelect(action: TopicSelectionLoadMoreCalled, searchQuery: String? = null) {
        // This job is not stored, so a new first-page load does not cancel it.
        launch(Dispatchers.IO) {
            // The end cursor is passed as the second positional argument, and a null cursor is
            // forwarded as it is.
            val result = core.networkOperations.getNetworkTopics(action.networkId, action.endCursor, searchQuery)
            if (result is NetworkOperations.Result.Data) {
                // A successful result is dispatched as TopicSelectionLoadedMore, which is separate
                // from the first-page TopicSelectionLoaded.
                core.dispatch(TopicSelectionLoadedMore(result.value))
            } else {
                core.handleErrors(result)
            }
        }
    }
}
