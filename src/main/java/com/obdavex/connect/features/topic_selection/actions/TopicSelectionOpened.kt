/*
 * Redux action that TopicSelection.open dispatches; the middleware then opens the selection route
 * and loads topics.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicSelectionOpened(val networkId: String) : ReduxAction
