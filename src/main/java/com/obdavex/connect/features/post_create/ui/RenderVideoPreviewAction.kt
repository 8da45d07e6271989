package com.obdavex.connect.features.post_create.ui

import android.widget.ImageView

/**
 * Draws the video preview image and its length (SetupVideoPreviewAction) into the given
 * image view, for RenderVideoSectionAction.
 */
internal class RenderVideoPreviewAction(
  private val preview: (ImageView, CreatePostProps.VideoProps) -> Unit
) : (ImageView, CreatePostProps.VideoProps) -> Unit by preview
