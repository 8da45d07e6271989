/*
 * Redux action reporting a created topic, pairing its network id with the CreateTopicMutation
 * response data.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.topics.CreateTopicMutation

class TopicCreated(
  val networkId: String,
  val queryResult: CreateTopicMutation.Data
) : ReduxAction
