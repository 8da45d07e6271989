package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.utils.extensions.hideKeyboard

/**
 * The exit popup: hides the keyboard, then asks whether to discard the post.
 */
internal class ShowExitPopupAction(private val owner: CreatePostRenderAction) :
  (CreatePostProps) -> Unit {
  override fun invoke(props: CreatePostProps) {
    owner.fragment.context?.hideKeyboard(owner.fragment.view)
    RenderDiscardAction(owner.fragment).invoke(props)
  }
}
