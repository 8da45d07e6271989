/*
 * Redux action with a non-null topic id and a nullable endCursor string.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction

public class TopicFeedLoadMoreCalled(
    public val topicId: String,
    public val endCursor: String?
) : ReduxAction
