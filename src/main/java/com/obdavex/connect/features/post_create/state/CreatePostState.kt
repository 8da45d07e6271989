/*
 * Holds the mutable state of a post being created or edited. reduce handles only a few actions,
 * mostly by calling clear or openExistingPost. The other methods are called directly, and most of
 * them set postChanged whenever they change content. clear puts every field back to its
 * constructor default. Photo records where the image came from, and PostType records whether the
 * post is new or which post is being edited.
 */
package com.obdavex.connect.features.post_create.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.mentions.graph.MentionModel
import com.obdavex.connect.features.post_create.actions.CreatePostUnsplashPhotoAdded
import com.obdavex.connect.features.post_create.actions.HomeCreatePostOpenCalled
import com.obdavex.connect.features.post_create.actions.NetworkFeedCreatePostOpenCalled
import com.obdavex.connect.features.post_create.actions.PostCreated
import com.obdavex.connect.features.post_create.actions.PostEdited
import com.obdavex.connect.features.topic_feed.actions.PostTopicOpenEditCalled
import com.obdavex.connect.features.topic_feed.actions.TopicFeedCreatePostOpenCalled
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.api.VideoResponse

/** This stores the 'create or edit a post' state. */
class CreatePostState(
    var postType: PostType = PostType.New,
    var text: String? = null,
    var title: String? = null,
    var photo: Photo = Photo.Empty,
    var videoFilePath: String? = null,
    var videoResponse : List<VideoResponse> = listOf(),
    var videoIsCompressing: Boolean = false,
    var videoCompressProgress: Double = 0.0,
    var postChanged : Boolean = false,
    var linkPreviewRemoved: Boolean = false,
    var linkPreview: LinkPreview? = null,
    var isLoading: Boolean = false,
    var shouldNotifyUsers: Boolean = true,
    var alreadyNotifiedUsers: Boolean = false,
    var previousMentions: MutableMap<String, MentionModel> = mutableMapOf(),
) : BaseState {

  /**
   * Any action not listed is ignored. PostCreated only stops loading and keeps the content, while
   * PostEdited also clears every field.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is TopicFeedCreatePostOpenCalled -> clear()
      is HomeCreatePostOpenCalled -> clear()
      is NetworkFeedCreatePostOpenCalled -> clear()
      is PostTopicOpenEditCalled -> openExistingPost(action.postModel)
      is PostCreated,
      is PostEdited -> {
        isLoading = false
        if (action is PostEdited)
          clear()
      }
      is CreatePostUnsplashPhotoAdded ->  postUnsplashPhotoAdded(action.imageUrl)
    }
  }

  fun openCreateNewPost() {
  }

  /** Loads the published post into the ui for the user to update. */
  fun openExistingPost(postModel : PostModel) {
    // Clearing first resets the fields not set below, such as videoFilePath and compression
    // progress. It also empties previousMentions before it is refilled.
    clear()
    shouldNotifyUsers = postModel.notifyUsers
    // Both fields start from the same flag, so alreadyNotifiedUsers keeps the published value
    // while shouldNotifyUsers can be changed later.
    alreadyNotifiedUsers = postModel.notifyUsers
    text = postModel.text
    title = postModel.title
    // A null or empty image list gives Photo.Empty. A list of two ImageResponse items gives ByUrl
    // holding both.
    photo = postModel.images?.takeIf { it.isNotEmpty() }?.let { Photo.ByUrl(images = it) } ?: Photo.Empty
    // A null or empty video list leaves the empty list that clear set.
    postModel.videos?.let { if (it.isNotEmpty()) this.videoResponse = it }
    postType = PostType.EditExisting(postId = postModel.id)
    isLoading = false
    // An opened edit counts as changed from the start, unlike a new post after clear.
    postChanged = true
    linkPreviewRemoved = false
    linkPreview = null
    postModel.mentions?.let {
      it.forEach {
        val mention = MentionModel(userId = it.userId, offset = it.offset, length = it.length)
        // The key is the mention's hashCode as text. A later mention with the same hashCode
        // replaces the earlier one.
        previousMentions[mention.hashCode().toString()] = mention
      }
    }
  }

  fun shouldNotifyUsers(notify : Boolean) {
    shouldNotifyUsers = notify
  }

  /**
   * A null path is ignored, and photo and postChanged stay as they were.
   */
  fun editPhotoAdded(photoPath : String?) {
    if (photoPath != null) {
      photo = Photo.ByFile(filePath = photoPath)
      postChanged = true
    }
  }

  fun postUnsplashPhotoAdded(imageUrl : String) {
    photo = Photo.ByUnsplash(imageUrl)
    postChanged = true
  }

  fun editVideoAdded(videoPath : String?) {
    if (videoPath != null) {
      videoFilePath = videoPath
      // A new video restarts compression tracking at 0.0. videoResponse is not touched here.
      videoIsCompressing = false
      videoCompressProgress = 0.0
      postChanged = true
    }
  }

  /**
   * Progress updates do not mark the post as changed.
   */
  fun editVideoProgressing(progress : Double, isCompressing : Boolean) {
    videoIsCompressing = isCompressing
    videoCompressProgress = progress
  }

  fun editPostTitleChanged(title : String?) {
    this.title = title
    postChanged = true
  }

  fun editPostRemoveImage() {
    photo = Photo.Empty
    postChanged = true
  }

  fun editPostRemoveVideo() {
    // Drops both the local file and any server-side video responses.
    videoFilePath = null
    videoResponse = listOf()
    postChanged = true
  }

  fun linkPreviewRemoved() {
    // Only sets the flag; linkPreview and postChanged are left unchanged.
    linkPreviewRemoved = true
  }

  fun changeLinkPreview(preview : LinkPreview?) {
    linkPreview = preview
    postChanged = true
  }

  fun editPostTextChanged(newText : String?) {
    // A null text is ignored, but an empty string is stored and marks the post changed.
    if (newText != null) {
      text = newText
      postChanged = true
    }
  }

  fun clear() {
    postType = PostType.New
    isLoading = false
    postChanged = false
    linkPreviewRemoved = false
    text = null
    title = null
    photo = Photo.Empty
    videoFilePath = null
    videoResponse = listOf()
    videoIsCompressing = false
    videoCompressProgress = 0.0
    linkPreview = null
    // A new map is assigned rather than the old one cleared, so anything holding the old map keeps
    // its entries.
    previousMentions = mutableMapOf()
    shouldNotifyUsers = true
    alreadyNotifiedUsers = false
  }

  /**
   * ByUrl holds images already on the server, ByFile a local path, and ByUnsplash a remote image
   * url.
   */
  sealed class Photo {
    object Empty: Photo()
    class ByUrl(val images: List<ImageResponse>) : Photo()
    class ByFile(val filePath: String) : Photo()
    class ByUnsplash(val imageUrl: String) : Photo()
  }

  sealed class PostType {
    object New : PostType()
    /**
     * Carries the id of the post being edited.
     */
    class EditExisting(val postId: String) : PostType()
  }

}
