package com.obdavex.connect.features.post_create.ui

import androidx.activity.OnBackPressedCallback

/** The system back button: close check unless a post is being sent. */
class BackPressedCallback internal constructor(private val owner: CreatePostRenderAction,
  private val checkCloseScreen: CheckCloseScreenAction, enabled: Boolean) :
  OnBackPressedCallback(enabled) {
  /**
   * While loading, the back press is consumed and does nothing.
   */
  override fun handleOnBackPressed() {
    if (!owner.props.isLoading) {
      checkCloseScreen.invoke()
    }
  }
}
