/*
 * Redux action opening topic editing, with a non-null topic id and a nullable name.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction

class OpenEditTopicCalled(
  val topicId: String,
  val topicName: String?
) : ReduxAction
