/*
 * Redux action without a payload, marking that replying to a comment was canceled.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class AnnouncementCommentReplyCanceled : ReduxAction
