/*
 * Shows the header's post button while no post is being sent and its progress holder while one is,
 * both driven by props.isLoading.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.extensions.visibleIf

/** The post button or the progress, by the loading state. */
internal class RenderLoadingAction(private val owner: CreatePostRenderAction,
  private val binding: FragmentNewPost1Binding) : () -> Unit {
  override fun invoke() {
    binding.headerHolder.createPostButton.visibleIf(!owner.props.isLoading)
    binding.headerHolder.progressBarHolder.visibleIf(owner.props.isLoading)
  }
}
