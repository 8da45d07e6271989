/*
 * Carries the whole new text as a non-null String, which may still be empty.
 */
package com.obdavex.connect.features.comments.actions

import com.obdavex.connect.core.base.ReduxAction

class EventCommentsCurrentTextChanged(val newComment: String) : ReduxAction
