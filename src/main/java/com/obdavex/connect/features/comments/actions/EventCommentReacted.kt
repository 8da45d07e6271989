/*
 * Redux action carrying the result data of the mutation that reacts to an event comment.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.events.ReactEventCommentMutation

class EventCommentReacted(
  val mutationResult: ReactEventCommentMutation.Data
) : ReduxAction
