/*
 * Handles navigation for the image source picker in response to dispatched actions. An
 * ImageSourcePickerOpened action opens the picker screen. An action saying that a gallery or
 * Unsplash photo was added to an event or post, or that video compression started, pops the
 * current screen. Every other action falls through to Unit.
 */
package com.obdavex.connect.features.event_image_source_picker.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.event_create.actions.CreateEventGalleryPhotoAdded
import com.obdavex.connect.features.event_create.actions.CreateEventUnsplashPhotoAdded
import com.obdavex.connect.features.event_image_source_picker.actions.ImageSourcePickerOpened
import com.obdavex.connect.features.post_create.actions.CreatePostImageAdded
import com.obdavex.connect.features.post_create.actions.CreatePostUnsplashPhotoAdded
import com.obdavex.connect.features.video.actions.VideoCompressionStarted

class ImageSourcePickerMiddleware(val core: Core) : ReduxMiddleware() {

  /**
   * The screen is popped on the Added actions, not on the Unsplash Selected actions that the
   * presenter dispatches.
   */
  override fun apply(action: ReduxAction) = when (action) {
    is ImageSourcePickerOpened -> core.routingOperations.openImageSourcePicker()
    is CreateEventGalleryPhotoAdded -> core.routingOperations.popCurrentScreen()
    is VideoCompressionStarted -> core.routingOperations.popCurrentScreen()
    is CreateEventUnsplashPhotoAdded -> core.routingOperations.popCurrentScreen()
    is CreatePostImageAdded -> core.routingOperations.popCurrentScreen()
    is CreatePostUnsplashPhotoAdded -> core.routingOperations.popCurrentScreen()
    else -> Unit
  }

}
