/*
 * Holds the topic being created or edited and updates it in reduce as actions arrive. Opening edit
 * or create resets the fields for that mode, and text changes then replace only the name. Any
 * other action leaves the state as it is.
 */
package com.obdavex.connect.features.topic_customization.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.topic_customization.actions.OpenCreateTopicCalled
import com.obdavex.connect.features.topic_customization.actions.OpenEditTopicCalled
import com.obdavex.connect.features.topic_customization.actions.TopicCustomizationTextChanged

class TopicCustomizationState(
  var topicId: String? = null,
  var networkId: String? = null,
  var topicName: String? = null,
) : BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is OpenEditTopicCalled -> {
        // Edit mode takes the topic's id and current name and clears networkId, so after either
        // open only one of topicId and networkId is set.
        topicId = action.topicId
        networkId = null
        topicName = action.topicName
      }

      is OpenCreateTopicCalled -> {
        topicName = null
        topicId = null
        networkId = action.networkId
      }

      is TopicCustomizationTextChanged -> {
        topicName = action.newName
      }
    }
  }

}
