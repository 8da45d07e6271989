/*
 * A ReduxAction that carries one non-null Boolean flag saying whether to notify.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostShouldNotifyChanged(val notify: Boolean) : ReduxAction
