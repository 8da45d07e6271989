/*
 * Exposes the post draft held in the feed state and turns it into network requests that create or
 * edit a post. Each property rereads system.state.feed on every access, so it reflects the latest
 * dispatched action; the nested LinkPreview and Audience classes group related draft fields in the
 * same way. createPost and editPost dispatch a loading action, send the draft with an
 * upload-progress callback, and pass the result to a handler. The handler dispatches a success
 * action, or a failure action followed by error handling. editPostTopic pops the current screen
 * first and then resends an existing post, keeping its stored content.
 */
package com.obdavex.connect.features.post_create.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.mentions.graph.Mentions
import com.obdavex.connect.features.post_create.actions.CreatePostFailed
import com.obdavex.connect.features.post_create.actions.CreatePostLoading
import com.obdavex.connect.features.post_create.actions.CreatePostPreviousMentionsRemoved
import com.obdavex.connect.features.post_create.actions.CreatePostShouldNotifyChanged
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.post_create.actions.PostEdited
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.features.post_create.ui.CreatePostProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.topic_feed.actions.PostTopicEdited
import com.obdavex.connect.features.topic_selection.graph.TopicSelection
import com.obdavex.connect.features.video.actions.VideoRemoved
import com.obdavex.connect.features.video.graph.LocalVideo
import com.obdavex.connect.features.video.graph.OnlineVideo
import com.obdavex.connect.network.api.feed.EditPost
import com.obdavex.connect.network.request_progress.RequestProgressProps
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.LinkPreviewUtils
import java.io.File

/**
 *  Provides API for creating or editing the post
 * */
class CreatePost(private val system: ConnectSystem) {

  val text get() = system.state.feed.newPostText()
  val title get() = system.state.feed.newPostTitle()
  val photo get() = system.state.feed.newPostPhoto()
  /**
   * True only when there is no local file path and the online video response list is empty, so
   * either kind of video counts as content.
   */
  val isVideoEmpty get() = system.state.feed.newPostVideoFilePath() == null && system.state.feed.newPostVideoResponse().isEmpty()
  val isVideoCompressing get() = system.state.feed.newPostVideoIsCompressing()
  val videoCompressingProgress get() = system.state.feed.newPostVideoCompressingProgress()
  /**
   * Only the first entry of the online response list becomes the draft's video.
   */
  val onlineVideo get() = system.state.feed.newPostVideoResponse().firstOrNull()?.let { OnlineVideo(it, system) }
  val localVideo get() = system.state.feed.newPostVideoFilePath()?.let { LocalVideo(it, system) }
  val type get() = system.state.feed.newPostType()
  /**
   * Recomputed from the current text on every read, so editing the text can change or drop the
   * detected link.
   */
  val link get() = LinkPreviewUtils.fetchLinkInText(text)
  val linkPreview get() = LinkPreview(system)
  val isChanged get() = system.state.feed.newPostChanged()
  val isLoading get() = system.state.feed.newPostIsLoading()
  val audience get() = Audience(system)
  val mentions get() = Mentions(system)
  val shouldNotifyUsers get() = system.state.feed.newPostShouldNotify()
  val alreadyNotifiedUsers get() = system.state.feed.newPostAlreadyNotified()

  /**
   * A draft is postable when it has at least one piece of content (non-blank text, a non-Empty
   * photo or any video), has an audience, and is not compressing a video. For example, blank text,
   * an Empty photo and a local video still compressing gives false until compression ends.
   */
  val isConditionsFulfilled get() = (!text.isNullOrBlank() || photo !is CreatePostState.Photo.Empty || !isVideoEmpty) && audience.isSelected && !isVideoCompressing

  /**
   * Rebuilds the stored mentions as props, looking up each user by id for avatar and name while
   * keeping offset and length unchanged.
   */
  val previousMentions: List<CreatePostProps.PreviousMentionProps>
    get() = system.state.feed.newPostSelectedMentions().map { mention ->
      system.user(mention.value.userId).let { user ->
        CreatePostProps.PreviousMentionProps(
            offset = mention.value.offset,
            length = mention.value.length,
            userMention = UserMentionProps(id = user.id, avatar = user.avatar, name = user.fullname)
        )
      }
    }

  /**
   * Null when the audience has no network, for example a friends-only draft, because topics are
   * chosen per network id.
   */
  val selectTopic: TopicSelection?
    get() = audience.network?.let { network -> TopicSelection(network.id, system) }

  suspend fun deleteVideo() = system.dispatch(VideoRemoved())

  fun changeShouldNotify(notify: Boolean) = system.dispatch(CreatePostShouldNotifyChanged(notify))

  fun clearPreviousMentions() = system.core.dispatch(CreatePostPreviousMentionsRemoved())

  /**
   * The float progress is truncated toward zero, so 42.9 is reported as 42.
   */
  private suspend fun updateUploadProgress(progress: Float) {
    system.core.progressProps.postValue(RequestProgressProps(progress.toInt()))
  }

  /**
   * The draft type must be EditExisting, otherwise the cast throws before any request is made.
   * Text and mentions come from the argument and every other field comes from state.
   * shouldNotifyUsers is sent only when users were not already notified and the current user is a
   * network admin; otherwise it is null.
   */
  suspend fun editPost(postText: PostDetailsProps.UserCommentPropsNew) {
    system.dispatch(CreatePostLoading())
    val result = system.core.networkOperations.editPost(
        postId = (type as CreatePostState.PostType.EditExisting).postId,
        topicId = audience.topicId,
        text = postText.text,
        title = title,
        linkPreview = linkPreview.preview,
        linkPreviewRemoved = linkPreview.isRemoved,
        photo = photo,
        videoId = onlineVideo?.id,
        video = onlineVideo?.url,
        videoFiles = localVideo?.let { listOf(File(it.filePath)) } ?: listOf(),
        previousMentions = postText.selectedMentions,
        shouldNotifyUsers = if (!alreadyNotifiedUsers) system.currentUser.user?.isAdminInNetwork(audience.network?.id)?.let { if (it) shouldNotifyUsers else null } else null,
        CommandWith(::updateUploadProgress)
    )
    handleEditPostResult(result)
  }

  /**
   * Uses the stored text and converts the stored mentions back into SelectedMention values. No
   * loading or failure action is dispatched here, only PostTopicEdited on success or error
   * handling otherwise.
   */
  suspend fun editPostTopic() {
    system.core.popCurrentScreen()
    val result = system.core.networkOperations.editPost(
        postId = (type as CreatePostState.PostType.EditExisting).postId,
        topicId = audience.topicId,
        text = text,
        title = title,
        linkPreview = linkPreview.preview,
        linkPreviewRemoved = linkPreview.isRemoved,
        photo = photo,
        videoId = onlineVideo?.id,
        video = onlineVideo?.url,
        videoFiles = localVideo?.let { listOf(File(it.filePath)) } ?: listOf(),
        previousMentions = previousMentions.map { PostDetailsProps.SelectedMention(it.userMention.id, it.offset, it.length) },
        shouldNotifyUsers = if (!alreadyNotifiedUsers) system.currentUser.user?.isAdminInNetwork(audience.network?.id)?.let { if (it) shouldNotifyUsers else null } else null,
        CommandWith(::updateUploadProgress)
    )
    when (result) {
      is NetworkOperations.Result.Data -> system.dispatch(PostTopicEdited(result.value.editPost))
      else -> system.core.handleErrors(result)
    }
  }

  /**
   * The new-post screen is closed only if its props are observed. The type is then checked again,
   * so a draft that has become New by the time the response arrives throws instead of dispatching
   * PostEdited.
   */
  private suspend fun handleEditPostResult(result: NetworkOperations.Result<EditPost.Response>) {
    when (result) {
      is NetworkOperations.Result.Data -> {
        if (system.core.newPostPresenter.props.hasActiveObservers())
          system.core.newPostPresenter.closeNewPost()
        if (system.core.readState.feed.newPostType() is CreatePostState.PostType.EditExisting)
          system.core.dispatch(PostEdited(result.value.editPost))
        else {
          throw IllegalStateException("Didn't expect post type to be not EditExisting when new post is created")
        }
      }
      else -> {
        // The failure action is dispatched before errors are handled, so the draft leaves its
        // loading state whatever handleErrors does.
        system.dispatch(CreatePostFailed())
        system.core.handleErrors(result)
      }
    }
  }

  /**
   * Unlike editing, this sends the network id and the friends flag and no online video fields,
   * only local files. The notify flag is not gated by the already-notified state.
   */
  suspend fun createPost(postText: PostDetailsProps.UserCommentPropsNew) {
    system.dispatch(CreatePostLoading())
    val result = system.core.networkOperations.createPost(
        text = postText.text,
        title = title,
        networkId = audience.network?.id,
        topicId = audience.topicId,
        isForFriends = audience.isForFriends,
        linkPreview = linkPreview.preview,
        linkPreviewRemoved = linkPreview.isRemoved,
        photo = photo,
        videoFiles = localVideo?.let { listOf(File(it.filePath)) } ?: listOf(),
        previousMentions = postText.selectedMentions,
        shouldNotifyUsers = system.currentUser.user?.isAdminInNetwork(audience.network?.id)?.let { if (it) shouldNotifyUsers else null },
        CommandWith(::updateUploadProgress)
    )
    handleCreatePostResult(result)
  }

  /**
   * The draft must still be New when the response arrives. PostCreated reads the network and topic
   * ids at handling time, not at request time.
   */
  private suspend fun handleCreatePostResult(result: NetworkOperations.Result<com.obdavex.connect.network.api.feed.CreatePost.Response>) {
    when (result) {
      is NetworkOperations.Result.Data -> {
        if (system.core.readState.feed.newPostType() is CreatePostState.PostType.New)
          system.dispatch(PostCreated(result.value.createPost, audience.network?.id, audience.topicId))
        else {
          throw IllegalStateException("Didn't expect post type to be not New when new post is created")
        }
      }
      else -> {
        system.core.dispatch(CreatePostFailed())
        system.core.handleErrors(result)
      }
    }
  }

  /**
   * Both values are sent together, so the server can tell an absent preview from one the user
   * removed.
   */
  class LinkPreview(private val system: ConnectSystem) {
    val preview get() = system.state.feed.newPostLinkPreview()
    val isRemoved get() = system.state.feed.newPostLinkPreviewRemoved()
  }

  /**
   * Builds a new Network lookup on each read of network, so a network id with no matching network
   * appears as null.
   */
  class Audience(private val system: ConnectSystem) {
    val network: Network? get() = system.state.feed.newPostNetworkId()?.let { system.network(it) }
    val topicId get() = system.state.feed.newPostSelectTopicsCurrentlySelectedId()
    val isForFriends get() = system.state.feed.newPostIsCloseFriends()
    /**
     * A friends-only post needs no network. A draft with neither a network nor the friends flag
     * fails isConditionsFulfilled.
     */
    val isSelected get() = network != null || isForFriends
    val isNetworkChangeLocked get() = system.state.feed.newPostAudienceChangeLocked()
    val isTopicChangeLocked get() = system.state.feed.newPostTopicChangeLocked()
  }
}
