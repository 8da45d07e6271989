/*
 * Redux action reporting an edited topic, pairing its id with the EditTopicMutation response data.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.topics.EditTopicMutation

class TopicEdited(
  val topicId: String,
  val queryResult: EditTopicMutation.Data
) : ReduxAction
