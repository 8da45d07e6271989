/*
 * Redux action whose sole payload is a non-null topic id string.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction

public class TopicFeedRefreshCalled(
    public val topicId: String
) : ReduxAction
