/*
 * Redux action pairing a topic id with a complete GetTopicFeedQuery.Data result for that topic.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.topics.GetTopicFeedQuery

public class TopicFeedRefreshed(
    public val topicId: String,
    public val queryResult: GetTopicFeedQuery.Data
) : ReduxAction
