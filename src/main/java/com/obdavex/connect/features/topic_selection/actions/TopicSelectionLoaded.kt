/*
 * Redux action carrying a first page of network topics; the middleware dispatches it after a
 * successful fetch.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.feed.GetNetworkTopicsQuery

class TopicSelectionLoaded(val queryResult: GetNetworkTopicsQuery.Data) : ReduxAction
