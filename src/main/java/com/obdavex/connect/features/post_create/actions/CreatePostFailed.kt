/*
 * A ReduxAction with no data; its type alone signals that post creation failed.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostFailed : ReduxAction
