/*
 * Redux action holding a network id and a topic id, both required strings.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction

public class TopicOpenCalled(
    public val networkId: String,
    public val topicId: String
) : ReduxAction
