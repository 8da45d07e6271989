package com.obdavex.connect.features.post_create.ui

/** Reports the post text as it is typed. */
internal class TextChangeAction(private val owner: CreatePostRenderAction) :
  (String) -> Unit {
  override fun invoke(postText: String) {
    owner.props.postTextChanged.invoke(postText)
    // Empty text also clears mention state, after the change is reported.
    if(postText.isEmpty()) owner.props.mentionCleared.invoke()
  }
}
