/*
 * Shows one post with its featured comments on a full-screen page, and redraws the whole screen
 * each time the injected props LiveData emits. The layout is inflated with fade-through
 * transitions, and observation starts once the activity is created. render then pushes every field
 * of PostDetailsProps into views looked up by id, and wires each click to a command carried in the
 * props. The comments adapter lives in a field and is detached from its RecyclerView when the view
 * is destroyed. The report and edit menus are built on each click, and their report and delete
 * items go through showReportPostDialog and showDeleteDialog.
 */
package com.obdavex.connect.features.post_details.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.transition.MaterialFadeThrough
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.features.comments.ui.CommentsAdapter
import com.obdavex.connect.features.feed.ui.PostProps.AudienceProps
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsView
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.getVideoTimestamp
import com.obdavex.connect.utils.extensions.addMentions
import com.obdavex.connect.utils.extensions.addRipple
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.linkify
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.loadImageWithZoom
import com.obdavex.connect.utils.extensions.loadPostCropImageWithZoom
import com.obdavex.connect.utils.extensions.loadPostVideoThumbnailCropImage
import com.obdavex.connect.utils.extensions.openLinkInBrowser
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextIfChangedForSpannable
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper

import org.kodein.di.generic.instance

class PostDetailsFragment: BaseFullscreenFragment() {

    /**
     * Read once, when the fragment instance is constructed, so a later change to the remote value
     * is not seen by this instance; it only gates whether the video group can become visible.
     */
    private val isVideoEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("isVideoFeatureEnabled")

    /**
     * Every non-null emission causes a full render, so the views must be able to take the same
     * props applied again and again.
     */
    private val props: LiveData<PostDetailsProps> by instance()
    /**
     * A single adapter per fragment instance; it outlives view recreation and is attached lazily
     * in renderComments.
     */
    val adpater = CommentsAdapter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_post_details)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner so emissions stop when the view is destroyed, where
        // requireView inside render would throw; null values are skipped.
        props.observe(viewLifecycleOwner, Observer {
            it?.let { render(it) }
        })
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here, before super, while
        // requireView still returns the view; this keeps the adapter from holding on to the old
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.commentsRecycler).adapter = null
        super.onDestroyView()
    }

    private fun render(props: PostDetailsProps) {
        fun renderVideo(post: PostDetailsModelProps) {
            // The group shows only when a video exists and the remote flag is on; the thumbnail,
            // click and timestamp below are still set, possibly with nulls, when it is hidden.
            requireView().findViewById<Group>(R.id.videoGroup).visibleIf(post.postVideo != null && isVideoEnabled)
            requireView().findViewById<ImageView>(R.id.videoThumbnail).loadPostVideoThumbnailCropImage(post.postVideo?.thumbnail)
            requireView().findViewById<ImageView>(R.id.videoThumbnail).click(post.postVideo?.play)
            requireView().findViewById<TextView>(R.id.videoTimestamp).setTextIfChanged(getVideoTimestamp(post.postVideo?.duration))
        }
        fun renderComments() {
            // The adapter is attached only on the first render; later renders just submit the new
            // list to it.
            if (requireView().findViewById<RecyclerView>(R.id.commentsRecycler).adapter == null)
                requireView().findViewById<RecyclerView>(R.id.commentsRecycler).adapter = adpater
            adpater.submitList(props.featuredComments)
            requireView().findViewById<RecyclerView>(R.id.commentsRecycler).addRipple()
            requireView().findViewById<RecyclerView>(R.id.commentsRecycler).click(props.openComments)
            // With no featured comments the list is hidden, but the write-comment field below
            // still opens the comments screen.
            requireView().findViewById<RecyclerView>(R.id.commentsRecycler).visibleIf(props.featuredComments.isNotEmpty())
            requireView().findViewById<ImageView>(R.id.userImageView).loadCircularImage(props.currentUserAvatar, R.drawable.ic_user_placeholder)
            requireView().findViewById<AppCompatTextView>(R.id.writeComment).click(props.openComments)
        }
        // The callback's boolean is passed to the parent ScrollView, so the social view can stop
        // the scroll view from taking touch events while it handles a gesture.
        requireView().findViewById<SocialInteractionsView>(R.id.postSocial).render(props.post.social) {
            requireView().findViewById<ScrollView>(R.id.parentScrollView).requestDisallowInterceptTouchEvent(it)
        }
        renderVideo(props.post)
        renderComments()

        requireView().findViewById<AppCompatTextView>(R.id.postText).linkify()
        // Props only arrive once the post is loaded, so the pin and spinner are always hidden and
        // both containers shown on every render.
        requireView().findViewById<ImageView>(R.id.pin).visibleIf(false)
        requireView().findViewById<ProgressBar>(R.id.progress).visibleIf(false)
        requireView().findViewById<View>(R.id.postContainer).visibleIf(true)
        requireView().findViewById<View>(R.id.commentsContainer).visibleIf(true)

        props.post.let { post ->
            requireView().findViewById<TextView>(R.id.postTitle).setTextIfChanged(post.title)
            requireView().findViewById<AppCompatTextView>(R.id.userName).setTextWithPrefetch(post.username)
            requireView().findViewById<AppCompatTextView>(R.id.postStatus).setTextWithPrefetch(post.postStatus)
            // Text is only replaced when present; with null text the old text stays but the view
            // is hidden further down.
            post.text?.let { requireView().findViewById<AppCompatTextView>(R.id.postText).setTextIfChangedForSpannable(it) }

            requireView().findViewById<ImageView>(R.id.chatImage).loadCircularImage(post.userImage, R.drawable.ic_user_placeholder)
            requireView().findViewById<ImageView>(R.id.userImageView).loadCircularImage(props.currentUserAvatar, R.drawable.ic_user_placeholder)
            requireView().findViewById<ImageView>(R.id.postImage).loadPostCropImageWithZoom(post.postImage)

            // Lifts any line limit from the layout so the full post text is shown here.
            requireView().findViewById<AppCompatTextView>(R.id.postText).maxLines = Int.MAX_VALUE

            requireView().findViewById<TextView>(R.id.postTitle).visibleIf(post.title != null)
            requireView().findViewById<ImageView>(R.id.editPostImageView).visibleIf(post.edit != null)
            requireView().findViewById<ImageView>(R.id.optionsImageView).visibleIf(post.report != null)
            requireView().findViewById<AppCompatTextView>(R.id.postText).visibleIf(post.text != null)
            requireView().findViewById<ImageView>(R.id.postImage).visibleIf(post.postImage != null)

            requireView().findViewById<LinearLayout>(R.id.postLinkPreviewContainer).visibleIf(post.linkPreview != null)
            post.linkPreview?.let { preview ->
                requireView().findViewById<AppCompatTextView>(R.id.postLinkPreviewTitle).setTextWithPrefetch(preview.title)
                requireView().findViewById<AppCompatTextView>(R.id.postLinkPreviewDescription).setTextWithPrefetch(preview.description)
                // True exactly when preview.image is non-null.
                requireView().findViewById<ImageView>(R.id.postLinkPreviewImage).visibleIf(preview.image?.let { true } ?: false)
                requireView().findViewById<AppCompatTextView>(R.id.postLinkPreviewTitle).visibleIf(preview.title != null)
                requireView().findViewById<AppCompatTextView>(R.id.postLinkPreviewDescription).visibleIf(preview.description != null)
                requireView().findViewById<ImageView>(R.id.postLinkPreviewImage).loadImageWithZoom(preview.image)
                requireView().findViewById<LinearLayout>(R.id.postLinkPreviewContainer).click {
                    // If the fragment is detached, activity is null and the click does nothing.
                    activity?.openLinkInBrowser(preview.url)
                }
            }

            requireView().findViewById<Chip>(R.id.networkChip).visibleIf(post.audience is AudienceProps.Network)
            // The is-check lets Kotlin smart-cast audience before topic is read. Example: Network
            // with a null topic shows only the network chip, Friends shows only the friends chip,
            // and myPostsChip depends only on isMyPost.
            requireView().findViewById<Chip>(R.id.arrowChip).visibleIf(post.audience is AudienceProps.Network && post.audience.topic!=null)
            requireView().findViewById<Chip>(R.id.topicChip).visibleIf(post.audience is AudienceProps.Network && post.audience.topic!=null)
            requireView().findViewById<Chip>(R.id.friendsPostsChip).visibleIf(post.audience is AudienceProps.Friends)
            requireView().findViewById<Chip>(R.id.myPostsChip).visibleIf(post.isMyPost)
            // For non-network audiences these chips keep their old click and text, but they were
            // hidden just above.
            if (post.audience is AudienceProps.Network) {
                requireView().findViewById<Chip>(R.id.networkChip).click(post.audience.open)
                requireView().findViewById<Chip>(R.id.networkChip).setTextIfChanged(post.audience.name)
                requireView().findViewById<Chip>(R.id.topicChip).click(post.audience.topic?.openTopic)
                requireView().findViewById<TextView>(R.id.topicChip).setTextIfChanged(post.audience.topic?.name)
            }

            // Needed so the link and mention spans in the text respond to taps rather than only
            // being drawn.
            requireView().findViewById<AppCompatTextView>(R.id.postText).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<AppCompatTextView>(R.id.postText).addMentions(props.mentions)

            requireView().findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)
            requireView().findViewById<ImageView>(R.id.chatImage).click(post.openProfile)
            requireView().findViewById<AppCompatTextView>(R.id.userName).click(post.openProfile)
            // The button is visible only when post.report is non-null, so the dialog below
            // receives a report command.
            requireView().findViewById<ImageView>(R.id.optionsImageView).click {
                // A one-item menu anchored at the options icon; the report command is bound to
                // this post.
                PopupWindowHelper.showListPopup(requireView().findViewById(R.id.optionsImageView), listOf(
                    PopupWindowHelper.PopupItem(CommandWith(::showReportPostDialog).bind(post), R.string.feed_flag_as_inappropriate, R.drawable.ic_flag_solid)
                ), Gravity.END)
            }
            requireView().findViewById<ImageView>(R.id.editPostImageView).click {
                // The default order is edit and then delete; a topic action, when present, goes in
                // at index 1, giving edit, topic, delete.
                val popupItems = mutableListOf(
                    PopupWindowHelper.PopupItem(post.edit, R.string.feed_edit_post, R.drawable.ic_edit_solid),
                    PopupWindowHelper.PopupItem(CommandWith(::showDeleteDialog).bind(post), R.string.feed_delete, R.drawable.ic_trash)
                )
                post.editTopic?.let {
                    popupItems.add(1, PopupWindowHelper.PopupItem(
                        it,
                        if (post.audience is AudienceProps.Network && post.audience.topic == null) R.string.feed_add_topic else R.string.feed_edit_topic,
                        R.drawable.ic_topic_small_grey)
                    )
                }
                PopupWindowHelper.showListPopup(requireView().findViewById(R.id.editPostImageView), popupItems, Gravity.END)
            }
        }
    }

    /**
     * Opens the report dialog built from the post id and its report command.
     */
    fun showReportPostDialog(post: PostDetailsModelProps) {
        DialogUtils.createDialogWithChips(requireContext(), R.layout.layout_dialog_report_post, post.id, post.report).show()
    }

    fun showDeleteDialog(item: PostDetailsModelProps) {
        // Yes/no confirmation whose action is the post's delete command.
        DialogUtils.createMessageYesNoDialog(requireContext(), getString(R.string.delete_post_title), item.delete).show()
    }

}
