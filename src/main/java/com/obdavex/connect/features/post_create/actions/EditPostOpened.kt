/*
 * A ReduxAction that carries an existing PostModel, which is required and cannot be null.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.feed.state.PostModel

class EditPostOpened(val post: PostModel) : ReduxAction
