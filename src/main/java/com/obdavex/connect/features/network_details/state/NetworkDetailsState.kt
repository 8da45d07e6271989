/*
 * Holds which network and topic are currently opened and, for each network id, a
 * NetworkTopicsState with its ordered topic id list, flags and search query. Each branch fetches
 * that network's entry through getOrPutTopic, builds a changed copy and stores it back under the
 * same key, so the map is updated by replacement rather than by changing the stored value. Load
 * results are handed to NetworkTopicsState.reduce, while open, refresh, load-more and search
 * actions just set single fields.
 */
package com.obdavex.connect.features.network_details.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.network_details.actions.NetworkDetailsOpened
import com.obdavex.connect.features.network_details.actions.NetworkPostsOpened
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadMoreCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoaded
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadedMore
import com.obdavex.connect.features.network_details.actions.NetworkTopicsOpened
import com.obdavex.connect.features.network_details.actions.NetworkTopicsRefreshCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsSearchCalled
import com.obdavex.connect.features.network_details.actions.NetworkTopicsSearchCleared
import com.obdavex.connect.features.topic_customization.actions.TopicCreated
import com.obdavex.connect.features.topic_feed.actions.TopicOpenCalled
import com.obdavex.connect.features.topic_selection.actions.TopicRemoved

class NetworkDetailsState(
	var currentlyOpenedNetworkId: String? = null,
	var currentlyOpenedTopicId: String? = null,
	val topicsState: MutableMap<String, NetworkTopicsState> = mutableMapOf(),
) : BaseState {

	override fun reduce(action: ReduxAction) {
		when (action) {
			is TopicCreated -> {
				action.apply {
					// The list is copied before editing so the stored state is not changed in
					// place. If the created topic fragment is null, the copy is stored with the
					// same items.
					val state = getOrPutTopic(networkId)
					val items = state.items.toMutableList()
					// New topics go to the top of the list
					queryResult.createTopic
						?.fragments?.topicFragment
						?.let { topicFragment ->
							items.add(0, topicFragment.id)
						}
					topicsState[networkId] = state.copy(items = items)
				}
			}

			is TopicRemoved -> {
				action.apply {
					val state = getOrPutTopic(networkId)
					val items = state.items.toMutableList()
					// Removes only the first matching id, so [a, b, c] minus b gives [a, c]. An id
					// not in the list leaves it as it was.
					items.remove(topicId)
					topicsState[networkId] = state.copy(items = items)
				}
			}

			is NetworkDetailsOpened -> {
				// Opening a network's details starts on the non-topics view. NetworkPostsOpened
				// below sets the same flag without changing currentlyOpenedNetworkId.
				currentlyOpenedNetworkId = action.networkId
				topicsState[action.networkId] = getOrPutTopic(action.networkId)
					.copy(isTopicsOpened = false)
			}

			is NetworkPostsOpened -> {
				topicsState[action.networkId] = getOrPutTopic(action.networkId)
					.copy(isTopicsOpened = false)
			}

			is NetworkTopicsOpened -> {
				topicsState[action.networkId] =
					getOrPutTopic(action.networkId).copy(isTopicsOpened = true)
			}

			is NetworkTopicsRefreshCalled -> {
				// This reducer only sets the loading flag, and no branch here clears it.
				topicsState[action.networkId] =
					getOrPutTopic(action.networkId).copy(isLoading = true)
			}

			is NetworkTopicsLoadMoreCalled -> {
				topicsState[action.networkId] =
					getOrPutTopic(action.networkId).copy(isLoadingMore = true)
			}

			is NetworkTopicsLoadedMore -> {
				// A null return from the nested reduce keeps the entry as it was, which may be the
				// default one just created by getOrPutTopic.
				getOrPutTopic(action.networkId).reduce(action)
					?.let {
						topicsState[action.networkId] = it
					}
			}

			is NetworkTopicsLoaded -> {
				getOrPutTopic(action.networkId).reduce(action)
					?.let {
						topicsState[action.networkId] = it
					}
			}

			is TopicOpenCalled -> {
				// Only records the ids and leaves the per-network topic state untouched.
				currentlyOpenedNetworkId = action.networkId
				currentlyOpenedTopicId = action.topicId
			}

			is NetworkTopicsSearchCalled -> {
				topicsState[action.networkId] = getOrPutTopic(action.networkId)
					.copy(searchQuery = action.searchQuery)
			}

			is NetworkTopicsSearchCleared -> {
				topicsState[action.networkId] = getOrPutTopic(action.networkId)
					.copy(searchQuery = null)
			}
		}
	}

	private fun getOrPutTopic(networkId: String): NetworkTopicsState {
		// Because a default entry is created on first use, any action that names an unknown
		// network also registers it in topicsState.
		return topicsState.getOrPut(networkId) {
			NetworkTopicsState()
		}
	}
}
