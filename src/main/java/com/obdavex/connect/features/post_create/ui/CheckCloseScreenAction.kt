package com.obdavex.connect.features.post_create.ui

/** Closes at once when nothing was added, otherwise shows the exit popup. */
internal class CheckCloseScreenAction(private val owner: CreatePostRenderAction,
  private val showExitPopup: ShowExitPopupAction) : () -> Unit {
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
