/*
 * Redux action that TopicSelection.loadMore dispatches with its current end cursor to request the
 * next page.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicSelectionLoadMoreCalled(val networkId: String, val endCursor: String?) : ReduxAction
