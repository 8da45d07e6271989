/*
 * Redux action carrying a network id and a topic id, both non-null strings.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction

public class TopicFeedCreatePostOpenCalled(
    public val networkId: String,
    public val topicId: String
) : ReduxAction
