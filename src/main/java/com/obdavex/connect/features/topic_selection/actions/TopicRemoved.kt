/*
 * Redux action carrying the network id and topic id of a removed topic.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicRemoved(val networkId: String, val topicId: String) : ReduxAction
