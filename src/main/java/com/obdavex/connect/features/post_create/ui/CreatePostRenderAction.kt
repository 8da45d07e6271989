/*
 * Renders one create-post state from props onto the new-post view binding. Each call builds fresh
 * sub-actions that share this instance and the binding. It runs the loading, photo, chip and video
 * renderers, then fills in the header, audience, user, link preview and mention spans. It also
 * writes state back into the fragment: the back-press callback is replaced on every render, while
 * the text and title listeners are made only while the fragment fields are null. Post text is
 * copied in only while the editor is empty, so later renders do not overwrite what the user typed.
 */
package com.obdavex.connect.features.post_create.ui

import android.text.Spannable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf

internal class CreatePostRenderAction(val fragment: CreatePostFragment, val props: CreatePostProps)
  : (FragmentNewPost1Binding) -> Unit {
  override fun invoke(binding: FragmentNewPost1Binding) {
    val showExitPopupAction = ShowExitPopupAction(this)
    // The same close-check instance, holding the exit-popup action, serves both the back arrow and
    // the system back press.
    val checkCloseScreenAction = CheckCloseScreenAction(this, showExitPopupAction)

    val setupVideoPreviewAction = SetupVideoPreviewAction(binding)

    val renderLoadingAction = RenderLoadingAction(this, binding)
    val renderPhotoSectionAction = RenderPhotoSectionAction(this, binding)
    val renderChipsAction = RenderChipsAction(this, binding)
    val renderVideoAction = RenderVideoAction(this, binding, setupVideoPreviewAction)

    fragment.mentionsPaginationHandler.setup(binding.mentionsHolder.botMentionsRecyclerView)
    fragment.mentionsPaginationHandler.update(props.mentionsPagination)

    // Suggestions show only when the mention page has items and the post text is non-empty; an
    // empty list with the text "hi" hides them.
    fragment.suggestionsVisibilityManager.displaySuggestions(
      !props.mentionsPagination.list.isNullOrEmpty()
          && !props.postText.isNullOrEmpty()
    )

    renderLoadingAction()
    renderPhotoSectionAction()
    renderChipsAction()
    renderVideoAction()

    // A New post type gets the post label; any other post type gets the edit label.
    binding.headerHolder.createPostButton.setTextIfChanged(if (props.postType is CreatePostState.PostType.New) R.string.my_post_post_button_text else R.string.my_post_edit_button_text)
    binding.headerHolder.createPostButton.click(CreatePostButtonAction(this, binding))

    binding.headerHolder.backArrowImageView.click(BackArrowAction(this, checkCloseScreenAction))

    // The callback is tied to the view lifecycle and is removed when the fragment's view is
    // destroyed. The callback from the previous render of this view is removed first.
    fragment.backPressedCallback?.remove()
    val backPressedCallback = BackPressedCallback(this, checkCloseScreenAction, true)
    fragment.backPressedCallback = backPressedCallback
    fragment.requireActivity().onBackPressedDispatcher.addCallback(
      fragment.viewLifecycleOwner, backPressedCallback
    )

    // The admin badge, notify toggle and role label start hidden so they stay hidden for close
    // friends, no audience, or any other target; only the Network branch turns them back on.
    binding.textContainer.currentUserAdmin.visibleIf(false)
    binding.textContainer.asAdmin.visibleIf(false)
    binding.textContainer.adminLabel.visibleIf(false)

    if (props.audience.postTo == null) {
      binding.textContainer.createPostNetworkTextView.setTextWithPrefetch(fragment.getString(R.string.my_post_select_audience))
    } else {
      val postTo = props.audience.postTo

      when (postTo) {
        is CreatePostProps.PostTo.Network -> {

          // GUIDE and MODERATOR map to badge drawables; NONE, a null role or any other badge gives
          // null, and the next line hides the view in those cases.
          val logo = when (postTo.role?.badge) {
            UserBadgeProps.GUIDE -> AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_ambassador_badge)
            UserBadgeProps.MODERATOR -> AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_admin_badge_new)
            UserBadgeProps.NONE -> null
            else -> null
          }
          binding.textContainer.currentUserAdmin.visibleIf(postTo.role?.badge != null && postTo.role.badge != UserBadgeProps.NONE)
          binding.textContainer.currentUserAdmin.setImageDrawable(logo)

          binding.textContainer.adminLabel.visibleIf(postTo.role?.name != null)
          binding.textContainer.adminLabel.setTextIfChanged(postTo.role?.name)

          binding.textContainer.asAdmin.visibleIf(postTo.role?.canNotifyUsers == true)
          // Once users were already notified the toggle is disabled, but its checked state still
          // follows shouldNotifyUsers.
          binding.textContainer.asAdmin.isEnabled = !postTo.alreadyNotifiedUsers
          binding.textContainer.asAdmin.isChecked = postTo.shouldNotifyUsers
          binding.textContainer.asAdmin.setOnCheckedChangeListener(AsAdminCheckedListener(this))

          binding.textContainer.createPostNetworkTextView.setTextWithPrefetch(postTo.network)
        }
        is CreatePostProps.PostTo.CloseFriends -> {
          binding.textContainer.createPostNetworkTextView.setTextWithPrefetch(fragment.getString(R.string.my_post_filter_close_friends_header))
        }
        else -> {
        }
      }
    }

    // While loading, the audience text gets no click action; its enabled state depends only on
    // selectNetwork being non-null.
    binding.textContainer.createPostNetworkTextView.click(if (props.isLoading) null else props.audience.selectNetwork)
    binding.textContainer.createPostNetworkTextView.isEnabled = props.audience.selectNetwork != null

    binding.textContainer.userAvatarImageView.loadCircularImage(
        props.userImage,
        R.drawable.ic_user_placeholder
    )
    binding.textContainer.usernameTextView.setTextWithPrefetch(props.userName)

    binding.textContainer.postTitle.setTextIfChanged(props.postTitle)

    // Posting is possible only once props holds a built post.
    binding.headerHolder.createPostButton.isEnabled = props.post != null
    binding.linkPreviewContainer.deleteLinkPreviewImageView.click(props.deleteLink)

    // Text is pushed from props only into an empty editor, so the user's edits survive re-renders.
    if (binding.textContainer.postEditText.text.isEmpty()) {
      binding.textContainer.postEditText.setTextIfChanged(props.postText)
    }

    // Each stored mention becomes a span from offset up to offset + length; offset 4 with length 5
    // covers characters 4 to 8. Exclusive-exclusive spans do not grow when text is typed at either
    // edge. Offsets past the current text make setSpan throw.
    props.previousMentions.forEach { data ->

      val mentionSpan = MentionSpan(
          data.userMention,
          MentionSpanConfig.Builder()
              .setMentionTextBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.ice_blue))
              .setMentionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black_two))
              .setSelectedMentionTextBackgroundColor(
                  ContextCompat.getColor(fragment.requireContext(), R.color.bright_blue)
              )
              .setSelectedMentionTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
              .build()
      )

      binding.textContainer.postEditText.text.setSpan(
          mentionSpan, data.offset, data.offset + data.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }


    // The owner is notified only after every stored span has been applied.
    props.previousMentionsWereSet?.invoke()

    // The preview card shows only when a preview exists and the video is Empty; any attached video
    // hides it.
    binding.linkPreviewContainer.root.visibleIf(props.linkPreview != null && props.video is CreatePostProps.VideoProps.Empty)
    props.linkPreview?.let { preview ->
      binding.linkPreviewContainer.root.click(LinkPreviewClickAction(preview, this, binding))

      binding.linkPreviewContainer.linkImageView.visibleIf(preview.image != null)
      binding.linkPreviewContainer.linkImageView.loadImage(preview.image)

      binding.linkPreviewContainer.linkPreviewTitle.visibleIf(preview.title != null)
      binding.linkPreviewContainer.linkPreviewTitle.setTextWithPrefetch(preview.title)

      binding.linkPreviewContainer.linkPreviewDescription.visibleIf(preview.description != null)
      binding.linkPreviewContainer.linkPreviewDescription.setTextWithPrefetch(preview.description)
    }

    /**
     * Optimization to not set listener twice
     */
    if (fragment.textChangeListener == null)
      // The listener stays on the fragment across renders, so it is attached only once.
      fragment.textChangeListener = binding.textContainer.postEditText.createAndAddChangeListener(
          TextChangeAction(this)
      )

    // Same once-only rule as the text listener; the callback captured is the postTitleChanged of
    // the first render that finds the field null.
    if (fragment.titleChangeListener == null) {
      fragment.titleChangeListener = createChangeListener(
          props.postTitleChanged
      )
      binding.textContainer.postTitle.addTextChangedListener(fragment.titleChangeListener)
    }
  }
}
