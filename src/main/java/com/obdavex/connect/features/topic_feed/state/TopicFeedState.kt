/*
 * Holds no topic feed data and ignores every dispatched action.
 */
package com.obdavex.connect.features.topic_feed.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class TopicFeedState : BaseState {
    override fun reduce(action: ReduxAction) { }
}
