/*
 * Implements ReduxAction with no fields, unlike PostOpened, which carries a post id.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class PostDetailsOpened : ReduxAction
