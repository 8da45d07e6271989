/*
 * A ReduxAction that carries the post's new text, which may be null.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostTextChanged(val newText: String?) : ReduxAction
