/*
 * Redux action the middleware dispatches for blank search text, just before it reloads topics
 * without a filter.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicsSelectionSearchCleared(val networkId: String) : ReduxAction
