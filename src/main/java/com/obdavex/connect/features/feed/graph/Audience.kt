/*
 * Resolves a post's network and topic by looking the post up by id in the system's feed state on
 * every access, so results follow the latest state. Every access except postId throws if the post
 * is missing from that state.
 */
package com.obdavex.connect.features.feed.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.network_details.graph.Topic
import com.obdavex.connect.features.topic_feed.actions.PostTopicOpenEditCalled

class Audience(val postId: String, private val system: ConnectSystem) {

  private val post: PostModel
    get() =
      system.state.feed.post(postId) ?: error("Didn't expect no post in global state")

  val network: Network? get() {
    return post.network?.id?.let { id -> system.network(id) }
  }

  val topic: Topic? get() {
    return topic()
  }

  fun topic(): Topic? {
    val networkId = network?.id
    val topicId = post.topic?.id

    // Topic lookup needs both ids, and a missing network or topic id yields null.
    return if (networkId == null || topicId == null) {
      null
    } else {
      system.topic(networkId, topicId)
    }
  }

  fun editTopic() {
    system.dispatch(PostTopicOpenEditCalled(post))
  }
}
