/*
 * Implements ReduxAction and carries the id of a post as a non-null string.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class PostOpened(val postId: String) : ReduxAction
