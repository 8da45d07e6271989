/*
 * Read-side view of one network's topic picker for a post, plus methods that dispatch
 * topic-selection actions. Each property re-reads system.core.readState.feed on access, so it
 * reflects the current store state rather than a snapshot. Topic ids from that state are turned
 * into Topic objects through system.topic with this networkId. The methods only dispatch actions;
 * TopicSelectionMiddleware does the routing and fetching.
 */
package com.obdavex.connect.features.topic_selection.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.network_details.graph.Topic
import com.obdavex.connect.features.topic_customization.actions.OpenCreateTopicCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelected
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoadMoreCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionOpened
import com.obdavex.connect.features.topic_selection.actions.TopicsSelectionSearchCalled
import com.obdavex.connect.utils.Command

class TopicSelection(
    val networkId: String,
    val system: ConnectSystem
) {

    // Read fresh on every access so the current state is always used
    private val feed
        get() = system.core.readState.feed

    /**
     * Each read maps the stored ids, in their stored order, to Topic objects, so the list is
     * rebuilt on every access.
     */
    val topics: List<Topic>
        get() = feed.newPostSelectTopicsIds().map { system.topic(networkId, it) }

    val topicsEndCursor: String?
        get() = feed.newPostSelectTopicsEndCursor()

    val hasNextPage: Boolean
        get() = feed.newPostSelectTopicsHasNextPage()

    val isLoadingMore: Boolean
        get() = feed.newPostSelectTopicsIsLoadingMore()

    val currentlySelectedTopicId: String?
        get() = feed.newPostSelectTopicsCurrentlySelectedId()

    /**
     * Null when the state holds no selected id; otherwise the id is resolved within this network.
     */
    val selectedTopic: Topic?
        get() = currentlySelectedTopicId?.let {
            system.topic(networkId, it)
        }

    /**
     * Null when there is no next page. The command wraps loadMore, which reads topicsEndCursor
     * only when it runs.
     */
    val loadMoreIfCan: Command?
        get() = if (hasNextPage) Command(::loadMore) else null

    val editingPostId: String?
        get() = feed.newPostSelectTopicsEditingPostId()

    fun open() {
        system.dispatch(TopicSelectionOpened(networkId))
    }

    /**
     * Sends a selection whose topic id is null, with isSelected set to true.
     */
    fun selectNone() {
        system.dispatch(TopicSelected(null, true))
    }

    fun loadMore() {
        // The middleware adds the query of the latest list load, so the next page keeps the same
        // search filter.
        system.dispatch(TopicSelectionLoadMoreCalled(networkId, topicsEndCursor))
    }

    fun addTopic() {
        system.dispatch(OpenCreateTopicCalled(networkId))
    }

    /**
     * Raw text is passed on unchanged; the middleware decides whether to clear the search,
     * debounce it, or ignore input shorter than MIN_SEARCH_SYMBOLS_COUNT.
     */
    fun search(searchQuery: String) {
        system.dispatch(TopicsSelectionSearchCalled(searchQuery, networkId))
    }
}
