/*
 * Redux action carrying a further page of network topics; the middleware dispatches it after a
 * successful load-more fetch.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetNetworkTopicsQuery

class TopicSelectionLoadedMore(val queryResult: GetNetworkTopicsQuery.Data) : ReduxAction
