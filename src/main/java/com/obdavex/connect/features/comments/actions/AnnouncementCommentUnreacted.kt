/*
 * Redux action carrying the result data of the mutation that removes a reaction from an
 * announcement comment.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.UnreactAnnouncementCommentMutation

class AnnouncementCommentUnreacted(
    val mutationResult: UnreactAnnouncementCommentMutation.Data
) : ReduxAction
