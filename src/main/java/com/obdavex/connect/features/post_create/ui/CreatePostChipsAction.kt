/*
 * Syncs the post-creation chip row with the current render props and wires its click handlers. As
 * a () -> Unit, each invoke re-reads render.props and sets the topic chip's visibility, lock state
 * and label. It also reattaches the gallery and mention handlers.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import kotlin.math.max

class CreatePostChipsAction(
  private val render: CreatePostFragmentRenderScope,
  private val binding: FragmentNewPost1Binding,
) : () -> Unit {

  override fun invoke() {
    binding.selectTopicChip.visibleIf(render.props.audience.selectTopic != null)
    binding.selectTopicChip.click(render.props.audience.selectTopic)
    binding.selectTopicChip.isEnabled = !render.props.audience.isTopicChangeLocked
    // A locked topic leaves the chip visible but disabled, dimmed to half opacity.
    binding.selectTopicChip.alpha = if (render.props.audience.isTopicChangeLocked) 0.5F else 1F
    binding.selectTopicChip.setTextIfChanged(
        render.props.audience.selectedTopicName ?: render.fragment.getString(R.string.select_topic)
    )

    binding.galleryChip.click {
      // Only the Empty photo state carries addPhoto, so with a photo attached the tap does
      // nothing.
      val galleryAction: Command? = ((render.props.photo as? CreatePostProps.Photo.Empty)?.addPhoto)
      galleryAction?.invoke()
    }

    binding.mentionChip.click {
      binding.textContainer.postEditText.requestFocus()
      val text = binding.textContainer.postEditText.text.toString()
      val startSelection = binding.textContainer.postEditText.selectionStart
      val endSelection = binding.textContainer.postEditText.selectionEnd
      // Blank text just gets "@" appended. Otherwise the selection is replaced, e.g. "hi" with
      // cursor at 2 becomes "hi @ ".
      if (text.isBlank()) {
        binding.textContainer.postEditText.setTextIfChanged("$text@")
      } else {
        binding.textContainer.postEditText.setTextIfChanged(
            text.replaceRange(startSelection, endSelection, " @ ")
        )
        // max keeps the cursor index from going negative when selectionStart is 0.
        binding.textContainer.postEditText.setSelection(
            max(binding.textContainer.postEditText.selectionStart - 1, 0)
        )
      }
      // Mention trigger
      render.props.queryMentionChanged("")
    }
  }
}
