/*
 * Redux action carrying a single PostResponse as its only payload.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.feed.PostResponse

public class PostTopicEdited(
    public val postResponse: PostResponse
) : ReduxAction
