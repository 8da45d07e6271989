package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * imageUrl is the Unsplash image confirmed for the new post.
 */
class CreatePostUnsplashPhotoAdded(val imageUrl: String) : ReduxAction
