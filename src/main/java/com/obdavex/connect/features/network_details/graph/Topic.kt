/*
 * Presents a single topic of a network by reading its TopicResponse from global state on every
 * access, and exposes intents that dispatch actions. The model getter raises an error when state
 * holds no topic under topicId, so every property built on it throws in that case. feed builds a
 * new TopicFeed on each access, sharing this networkId, topicId and system.
 */
package com.obdavex.connect.features.network_details.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.data.TopicResponse
import com.obdavex.connect.features.topic_customization.actions.OpenEditTopicCalled
import com.obdavex.connect.features.topic_feed.actions.TopicOpenCalled
import com.obdavex.connect.features.topic_feed.graph.TopicFeed
import com.obdavex.connect.features.topic_selection.actions.TopicRemoveCalled
import com.obdavex.connect.features.topic_selection.actions.TopicSelected

class Topic(
  val networkId: String,
  val topicId: String,
  val system: ConnectSystem
) {

  private val model: TopicResponse
    get() = system.state.networks.networkTopic(topicId)
      ?: error("Didn't expect no topic in global state")

  val network: Network
    get() = system.network(networkId)

  val name: String
    get() = model.title

  val lastUpdateAvatar: String?
    get() = model.avatarUpdatedBy

  val createdAt: String
    get() = model.createdAt

  val lastUpdate: String?
    get() = model.updatedAt

  val postsAmount: Int
    get() = model.postsAmount

  val feed: TopicFeed
    get() = TopicFeed(networkId, topicId, this.system)

  fun open() {
    system.dispatch(TopicOpenCalled(networkId, topicId))
  }

  fun selectForNewPost(isSelected: Boolean) {
    system.dispatch(TopicSelected(topicId, isSelected))
  }

  fun delete() {
    system.dispatch(TopicRemoveCalled(networkId, topicId))
  }

  /**
   * name is read from the model before dispatch, so calling edit for a topic missing from state
   * throws instead of dispatching.
   */
  fun edit() {
    system.dispatch(OpenEditTopicCalled(topicId, name))
  }
}
