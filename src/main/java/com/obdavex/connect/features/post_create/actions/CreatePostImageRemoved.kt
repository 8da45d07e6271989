/*
 * A ReduxAction with no data; its type alone marks removal of the post image.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostImageRemoved : ReduxAction
