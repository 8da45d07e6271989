package com.obdavex.connect.features.post_create.ui

internal class CreatePostFragmentRender1Lambda2(private val owner: CreatePostRenderAction,
  private val showExitPopup: CreatePostFragmentRender1Lambda1) : () -> Unit {
  override fun invoke() {
    // Closes at once only with no photo, no video and null or empty text; otherwise the exit popup
    // asks first.
    if (owner.props.photo is CreatePostProps.Photo.Empty && owner.props.postText.isNullOrEmpty()
        && owner.props.video is CreatePostProps.VideoProps.Empty) {
      owner.props.close.invoke()
    } else {
      showExitPopup.invoke(owner.props)
    }
  }
}
