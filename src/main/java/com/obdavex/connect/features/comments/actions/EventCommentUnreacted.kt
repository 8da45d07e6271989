/*
 * Holds only the data of an UnreactEventCommentMutation result, with no ids alongside it.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.UnreactEventCommentMutation

class EventCommentUnreacted(
  val mutationResult: UnreactEventCommentMutation.Data
) : ReduxAction
