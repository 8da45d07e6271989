/*
 * Routes to the confirm screen whenever either the event flow or the post flow reports a photo
 * selection. Both action types lead to the same screen, and this middleware ignores every other
 * action.
 */
package com.obdavex.connect.features.event_image_unsplash_confirm.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.event_create.actions.CreateEventUnsplashPhotoSelected
import com.obdavex.connect.features.post_create.actions.CreatePostUnsplashPhotoSelected

class UnsplashConfirmMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is CreateEventUnsplashPhotoSelected -> core.routingOperations.openUnsplashConfirm()
            is CreatePostUnsplashPhotoSelected -> core.routingOperations.openUnsplashConfirm()
        }
    }
}
