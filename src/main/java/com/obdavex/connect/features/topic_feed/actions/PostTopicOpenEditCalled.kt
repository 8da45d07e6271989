/*
 * Redux action that wraps one PostModel, which is its only payload.
 */
package com.obdavex.connect.features.topic_feed.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.feed.state.PostModel

public class PostTopicOpenEditCalled(
    public val postModel: PostModel
) : ReduxAction
