package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * The photo section: hidden for an Empty photo; otherwise the delete click and the image are
 * bound.
 */
internal object ImageSectionRender : (CreatePostProps, FragmentNewPost1Binding) -> Unit {
  override fun invoke(props: CreatePostProps, binding: FragmentNewPost1Binding) {
    binding.postPhotoContainer.root.visibleIf(props.photo !is CreatePostProps.Photo.Empty)
    CreatePostFragmentRender1Lambda3.invoke(binding.postPhotoContainer.deletePostPhotoImageView, props.photo)
    CreatePostFragmentRender1Lambda5.invoke(binding.postPhotoContainer.postPhotoImageView, props.photo)
  }
}
