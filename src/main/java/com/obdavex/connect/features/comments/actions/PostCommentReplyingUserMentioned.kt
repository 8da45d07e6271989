/*
 * Stateless ReduxAction with no fields, so it carries only its type.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class PostCommentReplyingUserMentioned : ReduxAction
