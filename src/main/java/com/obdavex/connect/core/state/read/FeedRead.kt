/*
 * Exposes feed and post parts of the shared State as getter methods: the new-post draft with its
 * audience and topic choice, discovered networks, posts, post comments, mention search, fullscreen
 * video and topic creation. Most methods return one field unchanged; post and postComment look an
 * id up in the global posts or comments maps and return null when it has no entry. The draft is
 * spread over newPostState, audienceSelectionState and selectTopicState, so a full picture of a
 * post being written needs accessors from all three.
 */
package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State
import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.mentions.graph.MentionModel
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.network.api.VideoResponse
import com.obdavex.connect.network.api.feed.PostDetails

class FeedRead(private val state: State) {

   fun newPostText(): String? {
      return state.newPostState.text
   }

   fun newPostTitle(): String? {
      return state.newPostState.title
   }

   fun newPostIsLoading(): Boolean {
      return state.newPostState.isLoading
   }

   //Returns whether user wants to notify other users
   fun newPostShouldNotify(): Boolean {
      return state.newPostState.shouldNotifyUsers
   }

   // Returns whether users were already notified
   fun newPostAlreadyNotified(): Boolean {
      return state.newPostState.alreadyNotifiedUsers
   }

   fun newPostPhoto(): CreatePostState.Photo? {
      return state.newPostState.photo
   }

   fun newPostVideoFilePath(): String? {
      return state.newPostState.videoFilePath
   }

   fun newPostVideoResponse(): List<VideoResponse> {
      return state.newPostState.videoResponse
   }

   fun newPostVideoIsCompressing(): Boolean {
      return state.newPostState.videoIsCompressing
   }

   fun newPostVideoCompressingProgress(): Double {
      return state.newPostState.videoCompressProgress
   }

   fun newPostType(): CreatePostState.PostType {
      return state.newPostState.postType
   }

   fun newPostChanged(): Boolean {
      return state.newPostState.postChanged
   }

   fun newPostLinkPreviewRemoved(): Boolean {
      return state.newPostState.linkPreviewRemoved
   }

   //region AUDIENCE SELECT

   fun newPostLinkPreview(): LinkPreview? {
      // Sits in the audience region but reads newPostState, not audienceSelectionState.
      return state.newPostState.linkPreview
   }

   fun newPostNetworkId(): String? {
      // Reads the same field as newPostNetworkAudience, so both always return the same value.
      return state.audienceSelectionState.networkId
   }

   fun newPostIsCloseFriends(): Boolean {
      // Reads the same field as newPostFriendsAudience, so both always return the same value.
      return state.audienceSelectionState.isFriendsAudience
   }

   fun newPostSelectedMentions(): MutableMap<String, MentionModel> {
      return state.newPostState.previousMentions
   }
   //endregion


   //region TOPIC

   fun newPostSelectTopicsIds(): ArrayList<String> {
      // Topic ids and paging come from selectTopicState, but the chosen topic is read from
      // audienceSelectionState in newPostSelectTopicsCurrentlySelectedId.
      return state.selectTopicState.topicIds
   }

   fun newPostSelectTopicsEndCursor(): String? {
      return state.selectTopicState.endCursor
   }

   fun newPostSelectTopicsHasNextPage(): Boolean {
      return state.selectTopicState.hasNextPage
   }

   fun newPostSelectTopicsIsLoadingMore(): Boolean {
      return state.selectTopicState.isLoadingMore
   }

   fun newPostSelectTopicsCurrentlySelectedId(): String? {
      // Reads audienceSelectionState.topicId rather than selectTopicState, so the selected topic
      // is stored with the audience choice.
      return state.audienceSelectionState.topicId
   }

   fun newPostSelectTopicsEditingPostId(): String? {
      return state.selectTopicState.editingPostId
   }

//endregion

   fun discoverNetworkIds(): List<String> {
      return state.feedState.networkIds
   }

   fun post(id: String): PostModel? {
      // Global posts map lookup; null when no post is stored under the id.
      return state.globalPostsState.posts[id]
   }

   fun unreadNotificationsCount(): Int {
      return state.feedState.unreadNotificationsCount
   }

   fun postDetailsId(): String? {
      return state.postDetailsState.postId
   }

   fun newPostFriendsAudience(): Boolean {
      return state.audienceSelectionState.isFriendsAudience
   }

   fun newPostNetworkAudience(): String? {
      return state.audienceSelectionState.networkId
   }

   fun newPostAudienceChangeLocked(): Boolean {
      // Network and topic locks are two separate flags, so either can be set without the other.
      return state.audienceSelectionState.isNetworkChangeLocked
   }

   fun newPostTopicChangeLocked(): Boolean {
      return state.audienceSelectionState.isTopicChangeLocked
   }

   fun postCommentsPostId(): String? {
      return state.postCommentsState.postId
   }

   fun postComments(): MutableList<String> {
      // The comment list and commentsAmount are stored as separate fields, and nothing here keeps
      // the count equal to the list size.
      return state.postCommentsState.comments
   }

   fun postCommentsAmount(): Int {
      return state.postCommentsState.commentsAmount
   }

   fun postComment(id: String): PostDetails.CommentResponse? {
      // Reads the same global comments map as EventsRead.eventComment.
      return state.globalCommentsState.comments[id]
   }

   fun postCommentsEndCursor(): String? {
      return state.postCommentsState.endCursor
   }

   fun postCommentsHasNextPage(): Boolean {
      return state.postCommentsState.hasNextPage
   }

   fun postCommentsIsLoading(): Boolean {
      return state.postCommentsState.isLoading
   }

   fun postCommentsShouldMentionReplying(): Boolean {
      return state.postCommentsState.shouldMention
   }

   fun postCommentsReplyingCommentId(): String? {
      return state.postCommentsState.replyingCommentId
   }

   fun mentions(): ArrayList<String> {
      return state.mentionsState.items
   }

   fun mentionsEndCursor(): String? {
      return state.mentionsState.endCursor
   }

   fun mentionsHasNextPage(): Boolean {
      return state.mentionsState.hasNextPage
   }

   fun mentionsQuery(): String? {
      return state.mentionsState.query
   }

   fun mentionsIsLoading(): Boolean {
      // isLoading and isLoadingMore are separate fields, read independently of each other.
      return state.mentionsState.isLoading
   }

   fun mentionsIsLoadingMore(): Boolean {
      return state.mentionsState.isLoadingMore
   }

   fun fullscreenVideoUrl(): String? {
      return state.fullscreenVideoState.videoUrl
   }

   fun fullscreenVideoWindow(): Int {
      // Window and position are separate fields of fullscreenVideoState with different types, Int
      // and Long, read one call at a time.
      return state.fullscreenVideoState.window
   }

   fun fullscreenVideoPosition(): Long {
      return state.fullscreenVideoState.position
   }

   fun customizationTopicName(): String? {
      // All three topic-creation fields are nullable, so callers must handle a missing name,
      // network id or topic id.
      return state.createTopicState.topicName
   }

   fun customizationTopicNetworkId(): String? {
      return state.createTopicState.networkId
   }

   fun customizationTopicId(): String? {
      return state.createTopicState.topicId
   }
}
