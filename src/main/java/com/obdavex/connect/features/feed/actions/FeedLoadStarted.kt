/*
 * An empty ReduxAction whose type alone is the whole message.
 */
package com.obdavex.connect.features.feed.actions

import com.obdavex.connect.core.base.ReduxAction

class FeedLoadStarted : ReduxAction
