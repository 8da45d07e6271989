/*
 * Keeps one shared map from topic id to TopicResponse, filled from every action whose query result
 * carries topic fragments: edits, creations, feeds, member posts, topic feeds, topic selection,
 * network topics and post details. reduce picks the matching payload path and passes it to one of
 * three addTopics overloads, one per result shape, or writes a single entry directly. Entries are
 * only added or replaced by id, so the newest response for a topic wins, and no branch removes
 * one.
 */
package com.obdavex.connect.features.network_details.state

import com.obdavex.connect.core.actions.MemberPostsLoadedMore
import com.obdavex.connect.core.actions.MemberPostsRefreshed
import com.obdavex.connect.core.actions.PostDetailsLoaded
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.data.TopicResponse
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoaded
import com.obdavex.connect.features.network_details.actions.NetworkTopicsLoadedMore
import com.obdavex.connect.features.topic_customization.actions.TopicCreated
import com.obdavex.connect.features.topic_customization.actions.TopicEdited
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoaded
import com.obdavex.connect.features.topic_selection.actions.TopicSelectionLoadedMore
import com.obdavex.connect.feed.GetNetworkTopicsQuery
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.fragment.TopicFragment
import com.obdavex.connect.user.profile.GetUserPostsQuery

class GlobalTopicsState(
	val topics: MutableMap<String, TopicResponse> = mutableMapOf()
) : BaseState {

	/**
	 * Mutates the map in place. Actions not listed fall through the when and leave it unchanged,
	 * and a null anywhere along a payload path skips the write.
	 */
	override fun reduce(action: ReduxAction) {
		when (action) {
			is TopicEdited -> {
				action.queryResult.updateTopic?.fragments?.topicFragment?.let { addTopic(it) }
			}

			is TopicCreated -> {
				action.queryResult.createTopic?.fragments?.topicFragment?.let { addTopic(it) }
			}

			is FeedRefreshed -> addTopics(action.queryResult)

			is FeedLoaded -> addTopics(action.queryResult)

			is MemberPostsRefreshed -> addTopics(action.queryResult)

			is MemberPostsLoadedMore -> addTopics(action.queryResult)

			is TopicFeedRefreshed -> addTopics(action.queryResult.topic?.feed?.fragments?.feedFragment)

			is TopicFeedLoadedMore -> addTopics(action.queryResult.topic?.feed?.fragments?.feedFragment)

			is TopicSelectionLoaded -> addTopics(action.queryResult.network?.topics)

			is TopicSelectionLoadedMore -> addTopics(action.queryResult.network?.topics)

			is NetworkTopicsLoaded -> addTopics(action.queryResult.network?.topics)

			is NetworkTopicsLoadedMore -> addTopics(action.queryResult.network?.topics)

			is PostDetailsLoaded -> action.queryResult.post?.fragments?.postDetailsFragment?.topic?.fragments?.topicFragment?.let {
				this.topics[it.id] = TopicResponse(it)
			}
		}
	}

	/**
	 * Turns each user post into an (id, TopicResponse) pair and drops posts with no topic. putAll
	 * applies the pairs in order, so two posts in topic a give one entry holding the later one.
	 */
	private fun addTopics(queryResult: GetUserPostsQuery.Data) {
		queryResult.postsForUser.edges
			.mapNotNull { postsForUser ->
				val topicFragment = postsForUser.node.fragments.postFragment.topic

				topicFragment?.let {
					Pair(
						it.fragments.topicFragment.id,
						TopicResponse(it.fragments.topicFragment)
					)
				}
			}
			.also { this.topics.putAll(it) }
	}

	/**
	 * Replaces any earlier entry stored under the same id.
	 */
	private fun addTopic(topicFragment: TopicFragment) {
		this.topics[topicFragment.id] = TopicResponse(topicFragment)
	}

	/**
	 * associate also keeps the last value for a repeated id. A null Topics result or null edges
	 * writes nothing.
	 */
	private fun addTopics(queryResult: GetNetworkTopicsQuery.Topics?) {
		queryResult
			?.edges
			?.associate { it.node.fragments.topicFragment.id to TopicResponse(it.node.fragments.topicFragment) }
			?.toMutableMap()
			?.also { this.topics.putAll(it) }
	}

	/**
	 * A null feed or null edges writes nothing. For a feed with one post in topic t and one
	 * non-post node, only t is stored.
	 */
	private fun addTopics(queryResult: FeedFragment?) {
		queryResult
			?.edges
			?.mapNotNull { edge ->
				// Only post nodes carry a topic
				val topicFragment = edge.node.asPost?.fragments?.postFragment?.topic?.fragments

				topicFragment?.topicFragment?.let {
					Pair(
						it.id,
						TopicResponse(it)
					)
				}
			}
			?.also { this.topics.putAll(it) }
	}
}
