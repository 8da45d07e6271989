/*
 * Redux action pairing a topic id with the GetTopicFeedQuery.Data result that belongs to it.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.topics.GetTopicFeedQuery

public class TopicFeedLoadedMore(
    public val topicId: String,
    public val queryResult: GetTopicFeedQuery.Data
) : ReduxAction
