/*
 * Redraws the photo section from the current props. The container is shown unless the photo is
 * Empty, then the delete icon is wired and the image is loaded by the two photo helpers.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.extensions.visibleIf

/** The photo section. */
internal class RenderPhotoSectionAction(private val owner: CreatePostRenderAction,
  private val binding: FragmentNewPost1Binding) : () -> Unit {
  override fun invoke() {
    binding.postPhotoContainer.root.visibleIf(owner.props.photo !is CreatePostProps.Photo.Empty)
    RenderPhotoDeleteAction.invoke(binding.postPhotoContainer.deletePostPhotoImageView,
        owner.props.photo)
    LoadPhotoAction.invoke(binding.postPhotoContainer.postPhotoImageView,
        owner.props.photo)
  }
}
