package com.obdavex.connect.features.post_create.ui

import android.widget.ImageView

/**
 * Draws the video preview image and its length (CreatePostFragmentRender1Lambda6) into the given
 * image view.
 */
internal class RenderVideoPreviewAction(
  private val preview: (ImageView, CreatePostProps.VideoProps) -> Unit
) : (ImageView, CreatePostProps.VideoProps) -> Unit by preview {

  /**
   * Uses the fragment's current binding, so it must be built while the view exists.
   */
  constructor(fragment: CreatePostFragment) : this(CreatePostFragmentRender1Lambda6(fragment.withBinding(null)))
}
