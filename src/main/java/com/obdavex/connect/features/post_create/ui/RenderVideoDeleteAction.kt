/*
 * Binds the video delete icon's click to the delete callback of a URL or file video; any other
 * video kind, such as Compressing, gets no click handler.
 */
package com.obdavex.connect.features.post_create.ui

import android.widget.ImageView
import com.obdavex.connect.utils.extensions.click

internal object RenderVideoDeleteAction : (ImageView, CreatePostProps.VideoProps) -> Unit {
  override fun invoke(deletePostVideoImageView: ImageView, prevPropsPhoto: CreatePostProps.VideoProps) {
    when (prevPropsPhoto) {
      is CreatePostProps.VideoProps.ByUrl -> deletePostVideoImageView.click(prevPropsPhoto.delete)
      is CreatePostProps.VideoProps.ByFile -> deletePostVideoImageView.click(prevPropsPhoto.delete)
      else -> {}
    }
  }
}
