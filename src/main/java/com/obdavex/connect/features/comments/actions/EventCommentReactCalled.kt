/*
 * Redux action asking to react to an event comment with a reaction that cannot be null.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.reacted_members.graph.Reaction

class EventCommentReactCalled(val id: String, val reaction: Reaction) : ReduxAction
