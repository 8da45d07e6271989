/*
 * Redux action asking to create a named topic in a network; both values are nullable.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateTopicCalled(
  val networkId: String?,
  val topicName: String?
) : ReduxAction
