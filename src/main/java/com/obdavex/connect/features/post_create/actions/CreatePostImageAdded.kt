/*
 * A ReduxAction that carries the path of an added photo, which may be null.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostImageAdded(val photoPath: String?) : ReduxAction
