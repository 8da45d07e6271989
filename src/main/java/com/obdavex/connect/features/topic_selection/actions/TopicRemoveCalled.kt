/*
 * Redux action carrying the network id and topic id for a topic removal request.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicRemoveCalled(val networkId: String, val topicId: String) : ReduxAction
