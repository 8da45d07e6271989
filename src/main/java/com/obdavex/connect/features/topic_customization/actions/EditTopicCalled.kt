/*
 * Redux action asking to rename an existing topic; both values are nullable.
 */
package com.obdavex.connect.features.topic_customization.actions

import com.obdavex.connect.core.base.ReduxAction

class EditTopicCalled(
  val topicId: String?,
  val topicName: String?
) : ReduxAction
