/*
 * A ReduxAction that carries the post's new title, which may be null.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostTitleChanged(val newTitle: String?) : ReduxAction
