/*
 * Wraps the data of a GetEventCommentRepliesQuery result as a read-only field, with no ids
 * alongside it.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.GetEventCommentRepliesQuery

class EventCommentRepliesLoaded(
  val queryResult: GetEventCommentRepliesQuery.Data
) : ReduxAction
