/*
 * Exposes the topic customization screen's state from the feed part of core state and turns user
 * input into dispatched actions. Each property is a getter, so every read fetches current state,
 * and create and edit send the ids and name held in state at the moment of the call.
 */
package com.obdavex.connect.features.topic_customization.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.topic_customization.actions.CreateTopicCalled
import com.obdavex.connect.features.topic_customization.actions.EditTopicCalled
import com.obdavex.connect.features.topic_customization.actions.TopicCustomizationTextChanged

class TopicCustomization(val system: ConnectSystem) {

    // Read
    val topicName get() = system.core.readState.feed.customizationTopicName()
    val networkId get() = system.core.readState.feed.customizationTopicNetworkId()
    /**
     * True whenever state holds a topic id, so edit rather than create applies.
     */
    val isEditing get() = topicId != null
    val topicId get() = system.core.readState.feed.customizationTopicId()

    // Write

    fun create() = system.dispatch(CreateTopicCalled(networkId, topicName))

    fun edit() = system.dispatch(EditTopicCalled(topicId, topicName))

    fun topicNameChanged(newName: String) {
        system.dispatch(TopicCustomizationTextChanged(newName))
    }
}
