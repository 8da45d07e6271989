/*
 * Binds the photo delete icon's click to the delete callback of a URL or file photo; for any other
 * photo kind, no click handler is set.
 */
package com.obdavex.connect.features.post_create.ui

import android.widget.ImageView
import com.obdavex.connect.utils.extensions.click

internal object RenderPhotoDeleteAction : (ImageView, CreatePostProps.Photo) -> Unit {
  override fun invoke(deletePostPhotoImageView: ImageView, prevPropsPhoto: CreatePostProps.Photo) {
    when (prevPropsPhoto) {
      is CreatePostProps.Photo.ByUrl -> deletePostPhotoImageView.click(prevPropsPhoto.delete)
      is CreatePostProps.Photo.ByFile -> deletePostPhotoImageView.click(prevPropsPhoto.delete)
      else -> {}
    }
  }
}
