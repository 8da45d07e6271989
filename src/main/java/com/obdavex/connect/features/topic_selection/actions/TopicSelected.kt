/*
 * Redux action with an optional topic id and a selection flag; selectNone sends a null id.
 */
package com.obdavex.connect.features.topic_selection.actions

import com.obdavex.connect.core.base.ReduxAction

class TopicSelected(val topicId: String?, val isSelected: Boolean) : ReduxAction
