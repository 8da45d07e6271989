/*
 * Collects mention spans from the post editor and hides the keyboard, then hands the text and
 * mentions to the props' post callback.
 */
package com.obdavex.connect.features.post_create.ui

import com.linkedin.android.spyglass.ui.MentionsEditText
import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.extensions.hideKeyboard

/** Sends the post with its mentions. */
internal class CreatePostButtonAction(
  private val owner: CreatePostRenderAction,
  private val binding: FragmentNewPost1Binding,
) : () -> Unit {
  override fun invoke() {
    val postEditText: MentionsEditText = binding.textContainer.postEditText
    // Each span becomes a mention holding its start index in the editor text and the user's name
    // length; a mention of "Ann" starting at index 6 gives offset 6 and length 3.
    val selectedMention: List<PostDetailsProps.SelectedMention> =
      postEditText.mentionsText.mentionSpans.map {
        PostDetailsProps.SelectedMention(
          userId = (it.mention as UserMentionProps).id,
          offset = binding.textContainer.postEditText.text.getSpanStart(it),
          length = (it.mention as UserMentionProps).name.length,
        )
      }
    val requireContext = owner.fragment.requireContext()
    val root = binding.root
    requireContext.hideKeyboard(root)
    // Because post is nullable, a tap with no callback set only hides the keyboard.
    owner.props.post?.invoke(
        PostDetailsProps.UserCommentPropsNew(
          text = binding.textContainer.postEditText.text.toString(),
          selectedMentions = selectedMention,
        )
      )
  }
}
