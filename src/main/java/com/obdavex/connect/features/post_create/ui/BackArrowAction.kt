package com.obdavex.connect.features.post_create.ui

/** The header's back arrow: close check unless a post is being sent. */
internal class BackArrowAction(private val owner: CreatePostRenderAction,
  private val checkCloseScreen: CheckCloseScreenAction) : () -> Unit {
  override fun invoke() {
    // Close requests are ignored while a post is loading.
    if (!owner.props.isLoading) {
      checkCloseScreen.invoke()
    }
  }
}
