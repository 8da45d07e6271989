/*
 * A ReduxAction with no data; its type alone marks that post creation is loading.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostLoading : ReduxAction
