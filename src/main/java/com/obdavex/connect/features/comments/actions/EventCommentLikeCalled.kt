/*
 * Redux action for a like on an event comment; its reaction may be null.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.graph.Reaction

class EventCommentLikeCalled(val id: String, val reaction: Reaction?) : ReduxAction
