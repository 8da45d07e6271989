/*
 * Builds the props for the image source picker and turns the user's picks into dispatched actions.
 * build reads isImagePickerForEvent from state to choose between event and post handlers, and
 * enables videos only in post mode. Gallery photos go through compressImage before an added action
 * is dispatched. Unsplash photos are dispatched as selected actions. Videos are compressed with
 * start, success and failure actions dispatched around the work.
 */
package com.obdavex.connect.features.event_image_source_picker.presenter

import android.graphics.BitmapFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.operations.ActivityOperations
import com.obdavex.connect.features.event_create.actions.CreateEventGalleryPhotoAdded
import com.obdavex.connect.features.event_create.actions.CreateEventUnsplashPhotoSelected
import com.obdavex.connect.features.event_image_source_picker.actions.ImageSourcePickerOpened
import com.obdavex.connect.features.event_image_source_picker.ui.ImageSourcePickerProps
import com.obdavex.connect.features.post_create.actions.CreatePostImageAdded
import com.obdavex.connect.features.post_create.actions.CreatePostUnsplashPhotoSelected
import com.obdavex.connect.features.video.actions.VideoCompressed
import com.obdavex.connect.features.video.actions.VideoCompressionFailed
import com.obdavex.connect.features.video.actions.VideoCompressionStarted
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.image.ImageUtils
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageSourcePickerPresenter(val core: Core) :
  BasePresenter<ImageSourcePickerProps>(core) {
  override fun build(): ImageSourcePickerProps {
    return if (!core.readState.main.isImagePickerForEvent) {
      ImageSourcePickerProps(
        videosEnabled = true,
        addGalleryPhoto = CommandWith(::addGalleryPostPhoto),
        addGalleryVideo = CommandWith(::compressVideo),
        addUnsplashPhoto = CommandWith(::addUnsplashPostPhoto),
      )
    } else {
      ImageSourcePickerProps(
        videosEnabled = false,
        addGalleryPhoto = CommandWith(::addGalleryEventPhoto),
        addGalleryVideo = CommandWith(::compressVideo),
        addUnsplashPhoto = CommandWith(::addUnsplashEventPhoto),
      )
    }
  }

  /**
   * A null photo dispatches nothing. The URL prefers the regular size and falls back to full, and
   * the photographer's name, username and HTML link go with it.
   */
  private fun addUnsplashEventPhoto(photo: UnsplashPhoto?) {
    photo?.let {
      core.dispatch(
        CreateEventUnsplashPhotoSelected(
          (it.urls.regular ?: it.urls.full)!!,
          it.user.name,
          it.user.username,
          it.user.links.html
        )
      )
    }
  }

  /**
   * Same mapping as addUnsplashEventPhoto, but it dispatches the post-side selection action.
   */
  private fun addUnsplashPostPhoto(photo: UnsplashPhoto?) {
    photo?.let {
      core.dispatch(
        CreatePostUnsplashPhotoSelected(
          (it.urls.regular ?: it.urls.full)!!,
          it.user.name,
          it.user.username,
          it.user.links.html
        )
      )
    }
  }

  /**
   * Compression finishes before the dispatch, so the action carries the possibly downscaled path.
   */
  private suspend fun addGalleryEventPhoto(imagePath: String) {
    core.dispatch(CreateEventGalleryPhotoAdded(compressImage(imagePath)))
  }

  private suspend fun addGalleryPostPhoto(imagePath: String) {
    core.dispatch(CreatePostImageAdded(compressImage(imagePath)))
  }

  /**
   * A null argument falls back to imageFileOperations' path, and if that is also null the result
   * is an empty string.
   */
  suspend fun compressImage(imagePath: String?): String {
    val path = imagePath ?: core.imageFileOperations.getImagePath() ?: return ""
    var compressedImagePath = path
    val imageFile = File(compressedImagePath)
    // Decoding runs on the caller's dispatcher before the switch to IO. If the file can't be
    // decoded, the result is null and the original path is kept.
    val bitMapFromPath = BitmapFactory.decodeFile(imageFile.absolutePath)
    withContext(Dispatchers.IO) {
      // With a configured width of 1080, a 4000-pixel-wide image is compressed to a new path,
      // while an 800-pixel one keeps its path.
      val largestDeviceScreenWidth =
        FirebaseRemoteConfig.getInstance().getLong("largestDeviceScreenWidth").toFloat()
      // Only images wider than the configured screen width get downscaled
      if (bitMapFromPath != null && bitMapFromPath.width > largestDeviceScreenWidth) {
        compressedImagePath = ImageUtils.compressImage(
          ConnectionsApp.getInstance(), imageFile.absolutePath,
          largestDeviceScreenWidth
        )
      }
    }
    return compressedImagePath
  }

  /**
   * The start action is dispatched before compressing, and the middleware uses it to pop the
   * screen. Both failure callbacks dispatch the failure action and show the same toast.
   */
  suspend fun compressVideo(videoPath: String) {
    core.dispatch(VideoCompressionStarted())
    core.videoFileOperations.compressVideoTo576p(
      videoPath = videoPath,
      onVideoFilePickFailed = {
        core.dispatch(VideoCompressionFailed())
        core.activityOperations.apply {
          showToast(ActivityOperations.ToastType.VideoDurationException)
        }
      },
      onCompressionFinished = {},
      onCompressionSuccess = { compressedPath ->
        core.dispatch(VideoCompressed(compressedPath))
      },
      onCompressionFailed = {
        core.dispatch(VideoCompressionFailed())
        core.activityOperations.apply {
          showToast(ActivityOperations.ToastType.VideoDurationException)
        }
      }
    )
  }

  /**
   * Dispatches the opened action with true, which the middleware turns into opening the picker
   * screen.
   */
  fun openForEvent() {
    core.dispatch(ImageSourcePickerOpened(true))
  }

  /**
   * Post counterpart of openForEvent, passing false.
   */
  fun openForPost() {
    core.dispatch(ImageSourcePickerOpened(false))
  }
}
