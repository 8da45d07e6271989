/*
 * Renders one feed post into an inflated layout: the author header with audience chips and badge,
 * the pin icon, collapsible text, title, image, video, link preview and the social row. bind
 * reruns every section binder for a full refresh, while handlePartialBind reruns only the binders
 * named by keys in a change bundle. Click handlers build popups and yes/no dialogs through
 * PopupWindowHelper and DialogUtils, and those dialogs call the commands carried inside PostProps.
 * All binders share one lazily inflated binding, which is attached to this view on first access.
 */
package com.obdavex.connect.features.feed.ui.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewPostMainContentSectionBinding
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.getDiffBetweenNowAnd
import com.obdavex.connect.utils.date_utils.getVideoTimestamp
import com.obdavex.connect.utils.extensions.*
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper

class PostView(context: Context, attrs: AttributeSet) :
  FrameLayout(context, attrs) {

  /**
   * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child once
   * and every later bind reuses the same views.
   */
  private val binding: ViewPostMainContentSectionBinding by lazy {
    ViewPostMainContentSectionBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Full rebind of every section; disableRecyclerScroll is passed only to the social row.
   */
  fun bind(post: PostProps, isVideoEnabled: Boolean, disableRecyclerScroll: (Boolean) -> Unit) {
    bindUsernameSection(post)
    bindPin(post)
    bindText(post)
    bindTitle(post)
    bindImage(post)
    bindVideo(post, isVideoEnabled)
    bindLinkPreview(post)
    bindSocial(post, disableRecyclerScroll)
  }

  /**
   * Each key present in the bundle selects the binders to rerun; the bundle's values are never
   * read and unknown keys are ignored. Image and video changes also rebind the link preview.
   * "reaction" and "featured_reactions" both call bindSocial, so a bundle holding both renders the
   * social row twice.
   */
  fun handlePartialBind(
    changesBundle: Bundle,
    props: PostProps,
    isVideoEnabled: Boolean,
    disableRecyclerScroll: (Boolean) -> Unit
  ) {
    for (key in changesBundle.keySet()) {
      // Bundle keys come back as a platform type, so null keys are skipped.
      key ?: continue
      when (key) {
        "text" -> bindText(props)
        "image" -> {
          bindImage(props)
          bindLinkPreview(props)
        }
        "video" -> {
          bindVideo(props, isVideoEnabled)
          bindLinkPreview(props)
        }
        "reaction" -> bindSocial(props, disableRecyclerScroll)
        "topic_changed" -> bindUsernameSection(props)
        "featured_reactions" -> bindSocial(props, disableRecyclerScroll)
        "pin_changed" -> bindPin(props)
        "title" -> bindTitle(props)
      }
    }
  }

  /**
   * The text is set and collapsed first. Mentions and links are then applied to the text already
   * in the view, and LinkMovementMethod makes those link spans respond to taps.
   */
  fun bindText(post: PostProps) {
    setPostTextClick(binding.postText, post.text, binding.ellipsizeView)
    with(binding.postText) {
      visibleIf(post.text != null)
      movementMethod = LinkMovementMethod.getInstance()
    }

    binding.postText.addMentions(post.mentions)
    binding.postText.linkify()
  }

  fun bindTitle(post: PostProps) {
    binding.postTitle.setTextIfChanged(post.title)
    binding.postTitle.visibleIf(post.title != null)
  }

  fun bindImage(post: PostProps) {
    // A link preview hides the image. For example, a post with both postImage and linkPreview
    // shows only the preview card, though the image is still loaded.
    binding.postImage.visibleIf(post.postImage != null && post.linkPreview == null)
    binding.postImage.loadPostCropImageWithZoom(post.postImage)
  }

  fun bindVideo(post: PostProps, isVideoEnabled: Boolean) {
    // The group is shown only when a video exists and video is enabled. The thumbnail, click and
    // timestamp are still bound with null values when there is no video.
    binding.videoGroup.visibleIf(post.video != null && isVideoEnabled)
    binding.videoThumbnail.loadPostVideoThumbnailCropImage(post.video?.thumbnail)
    binding.videoThumbnail.click(post.video?.play)
    binding.videoTimestamp.setTextIfChanged(getVideoTimestamp(post.video?.duration))
  }

  fun bindLinkPreview(post: PostProps) {
    // When linkPreview is null, only the container is hidden; its child views and click listener
    // are not touched.
    binding.postLinkPreviewContainer.visibleIf(post.linkPreview != null)
    if (post.linkPreview != null) {
      binding.postLinkPreviewContainer.click {
        (context as? Activity)?.openLinkInBrowser(post.linkPreview.url)
      }
      binding.postLinkPreviewImage.visibleIf(post.linkPreview.image != null)
      binding.postLinkPreviewTitle.visibleIf(post.linkPreview.title != null)
      binding.postLinkPreviewDescription.visibleIf(post.linkPreview.description != null)
      binding.postLinkPreviewImage.loadImageWithZoom(post.linkPreview.image)
      binding.postLinkPreviewTitle.setTextWithPrefetch(post.linkPreview.title)
      binding.postLinkPreviewDescription.setTextWithPrefetch(post.linkPreview.description)
    }
  }

  fun bindUsernameSection(post: PostProps) {
    // Joins the post id and the user image string. For example, id "42" and image "a.png" give
    // "42a.png", so the transition name differs between posts.
    binding.chatImage.transitionName = "${post.id}${post.userImage}"
    binding.chatImage.clickWithAnim(post.openProfile)
    binding.userName.clickWithAnim(post.openProfile)
    binding.userName.setTextWithPrefetch(post.username)
    binding.networkChip.visibleIf(post.audience is PostProps.AudienceProps.Network)
    // The arrow and topic chips appear only for a Network audience that has a topic.
    binding.arrowChip.visibleIf(
        post.audience is PostProps.AudienceProps.Network && post.audience.topic != null
    )
    binding.topicChip.visibleIf(
        post.audience is PostProps.AudienceProps.Network && post.audience.topic != null
    )
    binding.friendsPostsChip.visibleIf(post.audience is PostProps.AudienceProps.Friends)
    binding.myPostsChip.visibleIf(post.isMyPost)
    // The smart cast gives access to the Network fields. For other audiences these chips keep
    // their earlier click and text, but the visibility calls above hide them.
    if (post.audience is PostProps.AudienceProps.Network) {
      binding.networkChip.click(post.audience.open)
      binding.networkChip.setTextIfChanged(post.audience.name)
      binding.topicChip.click(post.audience.topic?.openTopic)
      binding.topicChip.setTextIfChanged(post.audience.topic?.name)
    }
    binding.chatImage.loadCircularImage(post.userImage, R.drawable.ic_user_placeholder)
    // The badge is hidden for NONE; any badge value not handled below gets a null drawable.
    binding.badge.visibleIf(post.badge != UserBadgeProps.NONE)
    binding.badge.setImageDrawable(
        when (post.badge) {
          UserBadgeProps.FRIEND -> AppCompatResources.getDrawable(context, R.drawable.ic_friend_bage_new)
          UserBadgeProps.GUIDE -> AppCompatResources.getDrawable(context, R.drawable.ic_ambassador_badge)
          UserBadgeProps.MODERATOR -> AppCompatResources.getDrawable(context, R.drawable.ic_admin_badge_new)
          else -> null
        }
    )
    binding.postStatus.setTextWithPrefetch(post.postStatus)
    binding.editPostImageView.visibleIf(post.edit != null)
    binding.optionsImageView.visibleIf(post.report != null)
    // The listener is set even when report is null and the icon is hidden.
    binding.optionsImageView.click {
      PopupWindowHelper.showListPopup(
          binding.optionsImageView,
          listOf(
              PopupWindowHelper.PopupItem(
                  label = R.string.feed_flag_as_inappropriate,
                  drawable = R.drawable.ic_flag_solid,
                  command = CommandWith(::showReportPostDialog).bind(post)
              )
          ),
          Gravity.END
      )
    }
    binding.editPostImageView.click {
      // The menu is built at click time as Edit then Delete. When editTopic exists, it is inserted
      // at index 1, giving Edit, topic, Delete.
      val items = mutableListOf(
          PopupWindowHelper.PopupItem(
              command = post.edit,
              label = R.string.feed_edit_post,
              drawable = R.drawable.ic_edit_solid
          ),
          PopupWindowHelper.PopupItem(
              command = CommandWith(::showDeleteDialog).bind(post),
              label = R.string.feed_delete,
              drawable = R.drawable.ic_trash
          )
      )
      if (post.editTopic != null) {
        items.add(
            1,
            PopupWindowHelper.PopupItem(
                command = post.editTopic,
                label = when {
                  // "Add topic" is shown only for Network posts without a topic; every other case,
                  // including non-Network audiences, shows "edit topic".
                  post.audience is PostProps.AudienceProps.Network && post.audience.topic == null -> R.string.feed_add_topic
                  else -> R.string.feed_edit_topic
                },
                drawable = R.drawable.ic_topic_small_grey
            )
        )
      }
      PopupWindowHelper.showListPopup(binding.editPostImageView, items, Gravity.END)
    }
  }

  private fun bindPin(post: PostProps) {
    // Both pinned states get the solid icon and every other state gets the line icon. Only
    // Unpinned hides the pin, so EditableUnpinned shows the line icon.
    val pinIcon = when (post.pinProps) {
      is PostProps.PinProps.EditablePinned,
      is PostProps.PinProps.Pinned -> R.drawable.ic_solid_pin
      else -> R.drawable.ic_line_pin
    }
    binding.pin.visibleIf(post.pinProps !is PostProps.PinProps.Unpinned)
    binding.pin.setImageResource(pinIcon)
    binding.pin.click {
      pinPostClicked(post)
    }
  }

  private fun pinPostClicked(post: PostProps) {
    // Only editable states open a dialog. Pinned, Unpinned and any other state fall to the empty
    // else. The two EditableUnpinned actions differ only in message, button text and icon. Both
    // confirm through pinAction.pin.
    when (val pinProps = post.pinProps) {
      is PostProps.PinProps.EditableUnpinned -> when (val pinAction = pinProps.pinAction) {
        is PostProps.PinProps.EditableUnpinned.PinAction.NewPin -> {
          DialogUtils.createImageTitleMessageYesNoDialog(
              context = context,
              message = context.getString(R.string.feed_pin_title),
              noText = R.string.cancel_label,
              yesText = R.string.feed_pin_action,
              yesColor = R.color.bright_blue,
              yes = pinAction.pin,
              imageRes = R.drawable.ic_solid_pin,
          ).show()
        }
        is PostProps.PinProps.EditableUnpinned.PinAction.OverridePreviousPin -> {
          DialogUtils.createImageTitleMessageYesNoDialog(
              context = context,
              message = context.getString(R.string.feed_pin_replace_title),
              noText = R.string.cancel_label,
              yesText = R.string.feed_pin_replace_action,
              yesColor = R.color.bright_blue,
              yes = pinAction.pin,
              imageRes = R.drawable.ic_solid_pin_error,
          ).show()
        }
      }
      is PostProps.PinProps.EditablePinned -> {
        // The title shows the time left until expirationDate, and confirming calls unpin.
        DialogUtils.createImageTitleMessageYesNoDialog(
            context = context,
            message = context.getString(R.string.feed_pin_expires_title),
            noText = R.string.cancel_label,
            yesText = R.string.feed_unpin_action,
            yesColor = R.color.bright_blue,
            yes = pinProps.unpin,
            imageRes = R.drawable.ic_line_pin,
            title = getDiffBetweenNowAnd(pinProps.expirationDate)
        ).show()
      }
      else -> {}
    }
  }

  fun bindSocial(post: PostProps, disableRecyclerScroll: (Boolean) -> Unit) {
    binding.postSocial.render(post.social, disableRecyclerScroll)
  }

  private fun showReportPostDialog(post: PostProps) {
    // The post id and its report command go to the chip dialog, which owns the report flow.
    DialogUtils.createDialogWithChips(context, R.layout.layout_dialog_report_post, post.id, post.report).show()
  }

  // Collapses the text to five lines; tapping the text or the ellipsis view expands it.
  private fun setPostTextClick(textView: AppCompatTextView, text: String?, ellipsizeView: View) {
    // Resets to five lines on every bind, so a recycled view that was expanded collapses again.
    textView.maxLines = 5
    textView.ellipsize = TextUtils.TruncateAt.END
    if (text != null) textView.setTextIfChangedForSpannable(text) else textView.text = null
    // lineCount is read after layout through post, so the ellipsis view appears only when the text
    // exceeds five lines.
    textView.post { ellipsizeView.visibility = if (textView.lineCount > 5) View.VISIBLE else View.GONE }
    // Expands to unlimited lines and hides the ellipsis view only when lineCount exceeds five;
    // shorter text ignores the tap.
    textView.click {
      if (textView.lineCount > 5) {
        textView.maxLines = Int.MAX_VALUE
        ellipsizeView.visibility = View.GONE
      }
    }
    // Same expand rule as the text tap, so either view can expand the post.
    ellipsizeView.click {
      if (textView.lineCount > 5) {
        textView.maxLines = Int.MAX_VALUE
        ellipsizeView.visibility = View.GONE
      }
    }
  }

  private fun showDeleteDialog(item: PostProps) {
    val message = context.getString(R.string.delete_post_title)
    // The post's delete command runs only when the user confirms.
    DialogUtils.createMessageYesNoDialog(context, message, item.delete).show()
  }
}
