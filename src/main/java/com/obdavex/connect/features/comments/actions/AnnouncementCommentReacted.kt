/*
 * Redux action carrying the result data of the mutation that reacts to an announcement comment.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.notifications.ReactAnnouncementCommentMutation

class AnnouncementCommentReacted(
    val mutationResult: ReactAnnouncementCommentMutation.Data
) : ReduxAction
