/*
 * Holds the topic picker's list state: topic ids in the order received, a paging cursor, a loading
 * flag, the post being edited and the search query. The reducer changes these fields in place for
 * each action. Opening the picker, for a new post or an edit, clears the list and paging. A first
 * load replaces the ids, a load-more appends to them, and creating a topic puts its id at the
 * front. Search actions only set or clear the query.
 */
package com.obdavex.connect.features.topic_selection.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.topic_customization.actions.TopicCreated
import com.obdavex.connect.features.topic_feed.actions.PostTopicOpenEditCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoadMoreCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoaded
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoadedMore
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionOpened
import com.obdavex.connect.features.topic_selection.actions.TopicsSelectionSearchCalled
import com.obdavex.connect.features.topic_selection.actions.TopicsSelectionSearchCleared

class TopicSelectionState(
    var topicIds: ArrayList<String> = ArrayList(),
    var endCursor: String? = null,
    var hasNextPage: Boolean = false,
    var isLoadingMore: Boolean = false,
    var editingPostId: String? = null,
    var searchQuery: String? = null
) : BaseState {

    override fun reduce(action: ReduxAction) {
        when (action) {
            is TopicCreated -> {
                // If any part of the created-topic result is null, the list is left as it is.
                action.queryResult.createTopic?.fragments?.topicFragment?.let { newTopic ->
                    topicIds.add(0, newTopic.id)
                }
            }
            is PostTopicOpenEditCalled -> {
                // Entering edit mode resets paging but keeps any searchQuery already set.
                editingPostId = action.postModel.id
                topicIds = ArrayList()
                endCursor = null
                hasNextPage = false
                isLoadingMore = false
            }
            is TopicSelectionOpened -> {
                // Clearing editingPostId returns the picker to new-post mode; searchQuery is not
                // reset here either.
                topicIds = ArrayList()
                endCursor = null
                hasNextPage = false
                isLoadingMore = false
                editingPostId = null
            }
            is TopicSelectionLoadMoreCalled -> {
                // Only TopicSelectionLoadedMore sets this back to false.
                isLoadingMore = true
            }
            is TopicSelectionLoaded -> {
                // The list is cleared before the null check. A result with no network or topics
                // therefore leaves an empty list while endCursor and hasNextPage keep their old
                // values.
                topicIds = ArrayList()
                action.queryResult.network?.topics?.let { topics ->
                    topics.edges.forEach { topicEdge ->
                        topicIds.add(topicEdge.node.fragments.topicFragment.id)
                    }

                    endCursor = topics.pageInfo.fragments.pageInfoFragment.endCursor
                    hasNextPage = topics.pageInfo.fragments.pageInfoFragment.hasNextPage
                }
            }
            is TopicSelectionLoadedMore -> {
                // The flag is cleared even when the result carries no topics.
                isLoadingMore = false

                // Ids are appended with no check for ones already present, such as one just added
                // by TopicCreated.
                action.queryResult.network?.topics?.let { topics ->
                    topics.edges.forEach { topicEdge ->
                        topicIds.add(topicEdge.node.fragments.topicFragment.id)
                    }

                    // The new cursor is the starting point for the next load-more request.
                    endCursor = topics.pageInfo.fragments.pageInfoFragment.endCursor
                    hasNextPage = topics.pageInfo.fragments.pageInfoFragment.hasNextPage
                }
            }
            is TopicsSelectionSearchCalled -> {
                searchQuery = action.searchQuery
            }
            is TopicsSelectionSearchCleared -> {
                searchQuery = null
            }
        }
    }
}
