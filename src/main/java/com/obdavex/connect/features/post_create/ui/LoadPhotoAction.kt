/*
 * Loads a post photo into an image view, either by URL or from a local file path, depending on the
 * photo's kind.
 */
package com.obdavex.connect.features.post_create.ui

import android.widget.ImageView
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.loadImageFromFile
import java.io.File

internal object LoadPhotoAction : (ImageView, CreatePostProps.Photo) -> Unit {
  override fun invoke(postPhotoImageView: ImageView, photo: CreatePostProps.Photo) {
    // Any other photo kind, such as Empty, leaves the image view untouched.
    when (photo) {
      is CreatePostProps.Photo.ByUrl -> {
        postPhotoImageView.loadImage(photo.postImageUrl)
      }
      is CreatePostProps.Photo.ByFile -> {
        postPhotoImageView.loadImageFromFile(File(photo.filePath))
      }
      else -> {}
    }
  }
}
