package com.obdavex.connect.features.post_create.ui

internal class CreatePostFragmentRender1Lambda12(private val owner: CreatePostRenderAction,
  private val checkCloseScreen: CreatePostFragmentRender1Lambda2) : () -> Unit {
  override fun invoke() {
    // Close requests are ignored while a post is loading.
    if (!owner.props.isLoading) {
      checkCloseScreen.invoke()
    }
  }
}
