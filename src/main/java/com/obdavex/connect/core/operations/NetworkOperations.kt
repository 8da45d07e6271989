/*
 * Defines the contract for every server request the app makes and the shared way their outcomes
 * are consumed. Each request is a suspend function returning Result<T>, where only Data carries a
 * payload and the other seven variants describe why none arrived. The handleResult extension is
 * the usual next step: it hands a Data value to onSuccess, and passes every other variant first to
 * an optional onFail and then to core.handleErrors. Payloads come in two families, the Data
 * classes nested in Query and Mutation types and the Response classes under network.api, and
 * Result wraps both the same way.
 */
package com.obdavex.connect.core.operations

import com.obdavex.connect.core.Core
import com.auth0.android.result.Credentials
import com.obdavex.connect.data.ErrorResponse
import com.obdavex.connect.data.InstagramMediaResponse
import com.obdavex.connect.data.InstagramProfileResponse
import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.events.AcceptEventMutation
import com.obdavex.connect.events.CreateEventCommentMutation
import com.obdavex.connect.events.CreateEventCommentReplyMutation
import com.obdavex.connect.events.CreateInvitationsToEventMutation
import com.obdavex.connect.events.DeleteEventCommentMutation
import com.obdavex.connect.events.DeleteEventCommentReplyMutation
import com.obdavex.connect.events.DeleteEventMutation
import com.obdavex.connect.events.GetAcceptedEventsQuery
import com.obdavex.connect.events.GetCalendarEventsQuery
import com.obdavex.connect.events.GetCategoryEventsQuery
import com.obdavex.connect.events.GetDiscoverCategoriesQuery
import com.obdavex.connect.events.GetEventCommentReactedMembersQuery
import com.obdavex.connect.events.GetEventCommentRepliesQuery
import com.obdavex.connect.events.GetEventCommentsQuery
import com.obdavex.connect.events.GetEventDetailsQuery
import com.obdavex.connect.events.GetEventsAllTabsDataQuery
import com.obdavex.connect.events.GetHostingEventsQuery
import com.obdavex.connect.events.GetInitialAcceptedEventsQuery
import com.obdavex.connect.events.GetInvitedEventsQuery
import com.obdavex.connect.events.GetPastEventsQuery
import com.obdavex.connect.events.GetStaticCategoryEventsQuery
import com.obdavex.connect.events.ReactEventCommentMutation
import com.obdavex.connect.events.RejectEventMutation
import com.obdavex.connect.events.ReviewEventMutation
import com.obdavex.connect.events.UnreactEventCommentMutation
import com.obdavex.connect.events.UpdateCanledarSyncMutation
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.profile.edit_photo.state.EditPhotoState
import com.obdavex.connect.features.profile.edit_profile.ui.EditProfileProps
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.feed.CreatePostCommentMutation
import com.obdavex.connect.feed.CreatePostCommentReplyMutation
import com.obdavex.connect.feed.DeletePostCommentMutation
import com.obdavex.connect.feed.DeletePostCommentReplyMutation
import com.obdavex.connect.feed.EditPostTopicMutation
import com.obdavex.connect.feed.GetFeedQuery
import com.obdavex.connect.feed.GetNetworkTopicsQuery
import com.obdavex.connect.feed.GetPostCommentReactedMembersQuery
import com.obdavex.connect.feed.GetPostCommentRepliesQuery
import com.obdavex.connect.feed.GetPostCommentsQuery
import com.obdavex.connect.feed.GetPostDetailsQuery
import com.obdavex.connect.feed.GetPostReactedMembersQuery
import com.obdavex.connect.feed.LikePostMutation
import com.obdavex.connect.feed.PinPostMutation
import com.obdavex.connect.feed.ReactPostCommentMutation
import com.obdavex.connect.feed.UnlikePostMutation
import com.obdavex.connect.feed.UnpinPostMutation
import com.obdavex.connect.feed.UnreactPostCommentMutation
import com.obdavex.connect.main.NewFeaturesWereSeenMutation
import com.obdavex.connect.main.OnboardingWelcomeWereSeenMutation
import com.obdavex.connect.network.api.EventLocation
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.device.RegisterDevice
import com.obdavex.connect.network.api.device.RemoveDevice
import com.obdavex.connect.network.api.events.CreateEvent
import com.obdavex.connect.network.api.events.EventMembers
import com.obdavex.connect.network.api.events.ReportEvent
import com.obdavex.connect.network.api.events.SearchEventMembers
import com.obdavex.connect.network.api.events.UpdateEvent
import com.obdavex.connect.network.api.feed.CreatePost
import com.obdavex.connect.network.api.feed.DeletePost
import com.obdavex.connect.network.api.feed.EditPost
import com.obdavex.connect.network.api.feed.ReportPost
import com.obdavex.connect.network.api.friends.FriendIds
import com.obdavex.connect.network.api.friends.Friends
import com.obdavex.connect.network.api.members.FriendRequests
import com.obdavex.connect.network.api.members.LocationAvailability
import com.obdavex.connect.network.api.members.Members
import com.obdavex.connect.network.api.members.NearMe
import com.obdavex.connect.network.api.members.NetworkMembers
import com.obdavex.connect.network.api.user.FriendRequest
import com.obdavex.connect.network.api.user.MemberProfile
import com.obdavex.connect.network.api.user.ReportMember
import com.obdavex.connect.networks.GetNetworkFeedQuery
import com.obdavex.connect.networks.GetNetworksLostByNewLocationQuery
import com.obdavex.connect.networks.GetNetworksQuery
import com.obdavex.connect.networks.GetNewNetworksQuery
import com.obdavex.connect.networks.MarkNetworkAsSeenMutation
import com.obdavex.connect.networks.MarkNetworkPageAsSeenMutation
import com.obdavex.connect.notifications.CreateAnnouncementCommentMutation
import com.obdavex.connect.notifications.CreateAnnouncementCommentReplyMutation
import com.obdavex.connect.notifications.DeleteAnnouncementCommentMutation
import com.obdavex.connect.notifications.DeleteAnnouncementCommentReplyMutation
import com.obdavex.connect.notifications.GetAnnouncementCommentReactedMembersQuery
import com.obdavex.connect.notifications.GetAnnouncementCommentRepliesQuery
import com.obdavex.connect.notifications.GetAnnouncementCommentsQuery
import com.obdavex.connect.notifications.GetAnnouncementQuery
import com.obdavex.connect.notifications.GetAnnouncementReactedMembersQuery
import com.obdavex.connect.notifications.GetAnnouncementsQuery
import com.obdavex.connect.notifications.GetNotificationsListQuery
import com.obdavex.connect.notifications.GetUnseenNotificationsCounterQuery
import com.obdavex.connect.notifications.MarkNotificationsAsSeenMutation
import com.obdavex.connect.notifications.ReactAnnouncementCommentMutation
import com.obdavex.connect.notifications.ReactAnnouncementMutation
import com.obdavex.connect.notifications.ReadNotificationMutation
import com.obdavex.connect.notifications.RemoveAnnouncementReactionMutation
import com.obdavex.connect.notifications.UnreactAnnouncementCommentMutation
import com.obdavex.connect.telegram.GetTelegramMembersListQuery
import com.obdavex.connect.telegram.SearchTelegramMembersQuery
import com.obdavex.connect.topics.CreateTopicMutation
import com.obdavex.connect.topics.DeleteTopicMutation
import com.obdavex.connect.topics.EditTopicMutation
import com.obdavex.connect.topics.GetTopicFeedQuery
import com.obdavex.connect.type.Country
import com.obdavex.connect.user.GetAvailableLanguagesQuery
import com.obdavex.connect.user.GetCurrentUserNetworksQuery
import com.obdavex.connect.user.GetCurrentUserQuery
import com.obdavex.connect.user.GetFriendsAndFriendRequestsQuery
import com.obdavex.connect.user.GetMemberByUserIdQuery
import com.obdavex.connect.user.GetMemberQuery
import com.obdavex.connect.user.GetMembersQuery
import com.obdavex.connect.user.GetMutualEventsAndQuestsQuery
import com.obdavex.connect.user.GetMutualEventsQuery
import com.obdavex.connect.user.GetMutualFriendsQuery
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery
import com.obdavex.connect.user.GetQuestsQuery
import com.obdavex.connect.user.RefreshAppMainDataQuery
import com.obdavex.connect.user.UpdateIndustriesMutation
import com.obdavex.connect.user.UpdateProfileInfoMutation
import com.obdavex.connect.user.UpdateUserLocationMutation
import com.obdavex.connect.user.professions.AddNewProfessionMutation
import com.obdavex.connect.user.professions.RemoveProfessionMutation
import com.obdavex.connect.user.professions.SetProfessionAsPrimaryMutation
import com.obdavex.connect.user.professions.UpdateProfessionMutation
import com.obdavex.connect.user.profile.GetUserPostsQuery
import com.obdavex.connect.utils.CommandWith
import java.io.File

/**
 * Dispatches on the variant. A Data value is unwrapped and passed to onSuccess, and nothing else
 * runs. Any other variant, for example Unauthorized or NoInternetConnection, skips onSuccess
 * entirely, reaches onFail first when one is given, and is then always passed to
 * core.handleErrors. onFail therefore adds screen-local handling but cannot prevent the shared
 * handling. The function is suspend, so it must be called from a coroutine.
 */
suspend fun <T> NetworkOperations.Result<T>.handleResult(
    core: Core,
    onSuccess: (T) -> Unit,
    onFail: ((NetworkOperations.Result<T>) -> Unit)? = null
) = if (this is NetworkOperations.Result.Data<T>) onSuccess(this.value)
else {
    // This runs before handleErrors, so any state changed here is already in place when the shared
    // handler reacts. A null onFail is skipped by the safe call.
    onFail?.invoke(this)
    // This receives the whole Result rather than an unwrapped error, so it can tell the failure
    // variants apart. It runs for every failure whether or not onFail was supplied.
    core.handleErrors(this)
}

/**
 * Trailing-lambda form: the block is the success callback, and a failure goes only to
 * core.handleErrors.
 */
suspend fun <T> NetworkOperations.Result<T>.handleResult(core: Core, onSuccess: (T) -> Unit) =
    handleResult(core, onSuccess, null)

/**
 * Every member except authorizeRequests and deauthorizeRequests is suspend and returns Result, so
 * callers run them in a coroutine and never get a raw payload. Page cursors, page sizes and
 * optional filters mostly appear as nullable parameters, many of them with defaults.
 */
interface NetworkOperations {
  // Because the class is sealed, a when expression with branches for all eight subclasses needs no
  // else, and adding a subclass makes such a when fail to compile until it gets a branch. Result
  // is invariant in T, so a failure for one payload type cannot be passed as another. It must be
  // rebuilt instead, for example as NoToken<B>() for a Result<B>.
  sealed class Result<T> {
    /**
     * Carries no data. Like the other payload-free variants it is still generic, so one instance
     * can stand for any Result<T>.
     */
    class NoToken<T> : Result<T>()

    /**
     * This is the only variant that holds a T, and the only one handleResult sends to onSuccess.
     */
    class Data<T>(val value: T) : Result<T>()
    /**
     * Holds a list of ErrorResponse values, while UndefinedError and Unauthorized each hold
     * exactly one, so code that reads error details must handle both shapes.
     */
    class Error<T>(val errorResponses: List<ErrorResponse>) : Result<T>()
    class UndefinedError<T>(val errorResponse: ErrorResponse) : Result<T>()
    class Unauthorized<T>(val errorResponse: ErrorResponse) : Result<T>()
    /**
     * FileNotFound, NoInternetConnection and Canceled, like NoToken, carry nothing, so the variant
     * itself is the whole outcome.
     */
    class FileNotFound<T> : Result<T>()
    class NoInternetConnection<T> : Result<T>()
    class Canceled<T> : Result<T>()
  }

  // Member lookups use two kinds of key: getMemberByUserId takes a userId and getMemberByAuth0Id
  // takes an auth0Id, each with its own result type. getMutualFriends also takes an auth0UserId,
  // with next as its nullable page cursor and no default.
  suspend fun getCurrentUserNetworks(): Result<GetCurrentUserNetworksQuery.Data>
  suspend fun getCurrentUser(): Result<GetCurrentUserQuery.Data>
  suspend fun getMemberByUserId(userId: String): Result<GetMemberByUserIdQuery.Data>
  suspend fun getMutualFriends(auth0UserId: String, next: String?): Result<GetMutualFriendsQuery.Data>
  suspend fun getMemberByAuth0Id(auth0Id: String): Result<GetMemberQuery.Data>

  // These two are plain functions, neither suspend nor returning a Result, so they can be called
  // outside a coroutine and report no outcome. authorizeRequests accepts a null Credentials.
  fun authorizeRequests(credentials: Credentials?)
  fun deauthorizeRequests()

  suspend fun updateIndustries(industries: List<MemberResponse.IndustryResponse>): Result<UpdateIndustriesMutation.Data>
  // Profession edits address an existing entry by id; update, remove and set-primary all need one.
  // In updateProfession both company and isPrimary are nullable, whereas addNewProfession has no
  // id yet and requires a non-null isPrimary.
  suspend fun updateProfession(id: String, jobTitle: String, company: String?, isPrimary: Boolean?): Result<UpdateProfessionMutation.Data>
  suspend fun removeProfession(id: String): Result<RemoveProfessionMutation.Data>
  suspend fun setAsPrimaryProfession(id: String): Result<SetProfessionAsPrimaryMutation.Data>
  suspend fun addNewProfession(jobTitle: String, company: String?, isPrimary: Boolean): Result<AddNewProfessionMutation.Data>

  suspend fun refreshMainData(): Result<RefreshAppMainDataQuery.Data>

  suspend fun markOnboardingWelcomeAsSeen(): Result<OnboardingWelcomeWereSeenMutation.Data>
  suspend fun markNewFeaturesAsSeen(): Result<NewFeaturesWereSeenMutation.Data>

  // The coordinates are non-null Doubles, so a location must already be resolved before this is
  // called.
  suspend fun updateCurrentUserLocation(latitude: Double, longitude: Double): Result<UpdateUserLocationMutation.Data>

  // networks list flow
  suspend fun getNewMembersInNetworks(endCursor: String? = null): Result<GetNewPeopleInNetworksQuery.Data>

  // Takes a Country value rather than coordinates.
  suspend fun getNetworksLostByNewLocation(country: Country): Result<GetNetworksLostByNewLocationQuery.Data>

  suspend fun getNewNetworks(): Result<GetNewNetworksQuery.Data>

  // The paged reads in this group take a nullable cursor that defaults to null, so a caller may
  // omit it. getNetworks also takes a required NetworksType and an optional searchQuery.
  suspend fun getFeed(endCursor: String? = null): Result<GetFeedQuery.Data>

  suspend fun getNetworkFeed(networkId: String, endCursor: String? = null): Result<GetNetworkFeedQuery.Data>

  suspend fun getNetworks(type: NetworksType, endCursor: String? = null, searchQuery: String? = null): Result<GetNetworksQuery.Data>

  // The cursor here is named after instead of endCursor; both it and searchQuery default to null.
  suspend fun getNetworkTopics(
    networkId: String,
    after: String? = null,
    searchQuery: String? = null
  ): Result<GetNetworkTopicsQuery.Data>

  // post details flow
  suspend fun getPostDetails(id: String): Result<GetPostDetailsQuery.Data>

  // reaction defaults to Reaction.LIKE, so a call with only the id still sends a reaction.
  // unlikePost takes just the id.
  suspend fun likePost(id: String, reaction: Reaction = Reaction.LIKE): Result<LikePostMutation.Data>

  suspend fun pinPost(postId: String): Result<PinPostMutation.Data>

  suspend fun unlikePost(id: String): Result<UnlikePostMutation.Data>

  suspend fun unpinPost(postId: String): Result<UnpinPostMutation.Data>

  suspend fun deletePostComment(commentId: String): Result<DeletePostCommentMutation.Data>

  suspend fun deletePostCommentReply(commentId: String): Result<DeletePostCommentReplyMutation.Data>

  // Replies are keyed by the parent commentId, while createPostComment is keyed by postId. Both
  // carry the selected mentions alongside the plain comment text.
  suspend fun createPostCommentReply(
    commentId: String,
    comment: String,
    mentions: List<PostDetailsProps.SelectedMention>
  ): Result<CreatePostCommentReplyMutation.Data>

  suspend fun createPostComment(
    postId: String,
    comment: String,
    mentions: List<PostDetailsProps.SelectedMention>
  ): Result<CreatePostCommentMutation.Data>

  // Replies default to a page of 3 and top-level comments to a page of 30. The cursor has no
  // default, so callers pass null explicitly when they have none.
  suspend fun postCommentReplies(
    commentId: String,
    repliesEndCursor: String?,
    first: Int = 3
  ): Result<GetPostCommentRepliesQuery.Data>

  suspend fun postComments(
    postId: String,
    commentsEndCursor: String?,
    first: Int = 30
  ): Result<GetPostCommentsQuery.Data>

  suspend fun getTopicFeed(topicId: String, endCursor: String? = null): Result<GetTopicFeedQuery.Data>

  // next has no default and must be passed, even as null.
  suspend fun getMembersNearMe(next: String?): Result<NearMe.Response>

  // search defaults to null, so a call with only the cursor fetches without a search term.
  suspend fun getFriends(next: String?, search: String? = null): Result<Friends.Response>

  // networkIds is nullable but defaults to an empty list, so callers can pass null, an empty list
  // or real ids. order has no default and comes after defaulted parameters, so a caller that skips
  // any of them must pass order by name.
  suspend fun getMembers(
    next: String? = null,
    networkIds: List<String>? = emptyList(),
    search: String? = null,
    order: Members.MembersOrder
  ): Result<GetMembersQuery.Data>

  // Shares LocationAvailability.Response with changeLocationAvailability. This one takes a friends
  // flag and a list of network ids, while the other takes a single global flag.
  suspend fun changeLocationSettings(
    isAvailableToFriends: Boolean,
    availableToNetworksIds: List<String>
  ): Result<LocationAvailability.Response>

  // This method and the update methods after it, through updateWorkBio, all return
  // UpdateProfileInfoMutation.Data. That is nine methods sharing one result type, so a single
  // success handler can serve several of them.
  suspend fun updateTelegramNickname(nickname: String): Result<UpdateProfileInfoMutation.Data>

  suspend fun updateStatus(status: String?): Result<UpdateProfileInfoMutation.Data>

  // radius is a plain Int, and the signature sets no range on it.
  suspend fun updateNearMeRadius(radius: Int): Result<UpdateProfileInfoMutation.Data>

  suspend fun updateQuestsVisibility(showQuests: Boolean): Result<UpdateProfileInfoMutation.Data>

  // Takes the same list type that InstagramOperations.refreshMedia returns, so that result can be
  // passed straight through.
  suspend fun updateInstagramPhotos(instagramMedia: List<InstagramMediaResponse.InstagramMediaItem>):
    Result<UpdateProfileInfoMutation.Data>

  suspend fun changeLocationAvailability(isGloballyAvailable: Boolean): Result<LocationAvailability.Response>

  // Accepts the nullable type that InstagramOperations.getProfile returns, so its result can be
  // passed without a null check.
  suspend fun updateInstagram(instagram: InstagramProfileResponse?):
    Result<UpdateProfileInfoMutation.Data>

  // Every parameter has a default, so callers name only the fields they set. languages defaults to
  // an empty mutable list that is created anew on each call, and it is never null.
  suspend fun updateProfile(
    firstName: String? = null,
    lastName: String? = null,
    gender: EditProfileProps.Gender? = null,
    birthdate: String? = null,
    showAge: Boolean? = null,
    location: String? = null,
    country: Country? = null,
    languages: List<MemberResponse.LanguageResponse> = mutableListOf()
  ): Result<UpdateProfileInfoMutation.Data>

  // bio is nullable and defaults to null, whereas updateWorkBio below requires a non-null string.
  suspend fun updateBio(bio: String? = null): Result<UpdateProfileInfoMutation.Data>

  suspend fun updateWorkBio(workBio: String): Result<UpdateProfileInfoMutation.Data>

  // getQuests is keyed by auth0UserId, while getMutualEvents and getMutualEventsAndQuests are
  // keyed by userId. Only getQuests and getMutualEvents take a page cursor, and that cursor has no
  // default.
  suspend fun getQuests(auth0UserId: String, next: String?): Result<GetQuestsQuery.Data>

  suspend fun getMutualEvents(userId: String, next: String?): Result<GetMutualEventsQuery.Data>

  suspend fun getMutualEventsAndQuests(userId: String): Result<GetMutualEventsAndQuestsQuery.Data>

  // Each friend action below returns its own FriendRequest response type, so their success
  // handlers are not interchangeable.
  suspend fun removeFriend(id: String): Result<FriendRequest.RemoveResponse>

  suspend fun addFriend(id: String): Result<FriendRequest.AddResponse>

  suspend fun getFriendIds(): Result<FriendIds.Response>

  suspend fun cancelFriendRequest(id: String): Result<FriendRequest.CancelResponse>

  suspend fun approveFriendRequest(id: String): Result<FriendRequest.ApproveResponse>

  suspend fun rejectFriendRequest(id: String): Result<FriendRequest.RejectResponse>

  suspend fun getFriendRequests(next: String?): Result<FriendRequests.Response>

  suspend fun getFriendsAndFriendRequests(next: String?): Result<GetFriendsAndFriendRequestsQuery.Data>

  // Mirrors createEvent plus the event id, with the photo parameter named uploads instead of
  // photos. No parameter has a default, so all nine are passed. title and startDate are required
  // text, the photo value is non-null, and text, endDate, location, timeZoneId and conferenceLink
  // may be null.
  suspend fun updateEvent(
    id: String,
    title: String,
    text: String?,
    startDate: String,
    endDate: String?,
    location: EventLocation?,
    timeZoneId: String?,
    uploads: CreateEventState.Photo,
    conferenceLink: String?,
  ): Result<UpdateEvent.Response>

  // networkId is nullable, so an invitation can carry user ids alone.
  suspend fun inviteToEvent(
    eventId: String,
    userIds: List<String>,
    networkId: String?
  ): Result<CreateInvitationsToEventMutation.Data>

  suspend fun deleteEvent(eventId: String): Result<DeleteEventMutation.Data>
  suspend fun getDiscoverCategories(): Result<GetDiscoverCategoriesQuery.Data>

  // Static categories are addressed by name and the other categories by id. Both take an explicit
  // page size and a nullable cursor, with no defaults.
  suspend fun getDiscoverStaticCategoryEvents(
    categoryName: String,
    first: Int,
    next: String?,
  ): Result<GetStaticCategoryEventsQuery.Data>

  suspend fun getDiscoverCategoryEvents(
    id: String,
    first: Int,
    next: String?,
  ): Result<GetCategoryEventsQuery.Data>

  // These event lists take the page size as amount, except getInvitedEvents, which calls it first.
  // None of them has a default page size.
  suspend fun getHostingEvents(amount: Int, next: String?): Result<GetHostingEventsQuery.Data>
  suspend fun getPastEvents(amount: Int, next: String?): Result<GetPastEventsQuery.Data>
  suspend fun getCalendarEvents(amount: Int, next: String?): Result<GetCalendarEventsQuery.Data>
  suspend fun getInvitedEvents(first: Int, next: String?): Result<GetInvitedEventsQuery.Data>
  // eventId is nullable here and in the two member lists below, unlike getEventDetails, which
  // requires it.
  suspend fun getNetworksInvitedToEvent(eventId: String?): Result<EventMembers.InvitedNetworksResponse>
  // query defaults to null, so a call without it lists members without a search term;
  // getUsersAcceptedEvent has the same shape.
  suspend fun getUsersInvitedToEvent(
    amount: Int,
    cursor: String?,
    eventId: String?,
    query: String? = null
  ): Result<EventMembers.InvitedMembersResponse>

  suspend fun getUsersAcceptedEvent(
    amount: Int,
    cursor: String?,
    eventId: String?,
    query: String? = null
  ): Result<EventMembers.AcceptedMembersResponse>

  // Has the same parameters as updateEvent minus the id, with the photo value named photos. All
  // eight parameters are passed because none has a default.
  suspend fun createEvent(
    title: String,
    text: String?,
    startDate: String,
    endDate: String?,
    location: EventLocation?,
    timeZoneId: String?,
    photos: CreateEventState.Photo,
    conferenceLink: String?,
  ): Result<CreateEvent.Response>

  suspend fun getEventsAllTabsData(): Result<GetEventsAllTabsDataQuery.Data>
  // Has the same parameters as getAcceptedEvents but a separate result type, so the two results
  // cannot be swapped.
  suspend fun getInitialAcceptedEvents(amount: Int, next: String?): Result<GetInitialAcceptedEventsQuery.Data>
  suspend fun getAcceptedEvents(amount: Int, next: String?): Result<GetAcceptedEventsQuery.Data>

  suspend fun getEventDetails(eventId: String): Result<GetEventDetailsQuery.Data>
  // The device is registered and removed by the same token string.
  suspend fun registerDevice(token: String): Result<RegisterDevice.Response>
  suspend fun removeDevice(token: String): Result<RemoveDevice.Response>
  suspend fun updateCalendarSync(enableSync: Boolean): Result<UpdateCanledarSyncMutation.Data>
  suspend fun acceptEvent(eventId: String): Result<AcceptEventMutation.Data>
  suspend fun rejectEvent(eventId: String): Result<RejectEventMutation.Data>
  // Event comments follow the post comment shape: the comment is keyed by eventId, the reply by
  // the parent commentId, and both carry mentions.
  suspend fun createEventComment(
    eventId: String,
    comment: String,
    mentions: List<PostDetailsProps.SelectedMention>
  ): Result<CreateEventCommentMutation.Data>

  suspend fun createEventCommentReply(
    commentId: String,
    comment: String,
    mentions: List<PostDetailsProps.SelectedMention>
  ): Result<CreateEventCommentReplyMutation.Data>

  suspend fun deleteEventComment(eventCommentId: String): Result<DeleteEventCommentMutation.Data>
  suspend fun deleteEventCommentReply(eventCommentReplyId: String): Result<DeleteEventCommentReplyMutation.Data>

  // reaction is required here, unlike likePost and reactAnnouncement, which default to LIKE.
  suspend fun reactEventComment(id: String, reaction: Reaction): Result<ReactEventCommentMutation.Data>
  suspend fun unreactEventComment(id: String): Result<UnreactEventCommentMutation.Data>
  // amount defaults to 20 and comes last, so a call can stop after reactionType.
  suspend fun getEventCommentReactedMembers(
    eventCommentId: String,
    endCursor: String?,
    reactionType: ReactionFilterType,
    amount: Int = 20
  ): Result<GetEventCommentReactedMembersQuery.Data>

  // Unlike postComments, getEventComments has no default page size, so callers always pass first.
  // The reply variant below defaults to 3.
  suspend fun getEventComments(eventId: String, first: Int, next: String?): Result<GetEventCommentsQuery.Data>
  suspend fun eventCommentReplies(
    commentId: String,
    repliesEndCursor: String?,
    first: Int = 3
  ): Result<GetEventCommentRepliesQuery.Data>

  // rating is a plain Int with no range in the signature. text defaults to null, so a rating can
  // be sent on its own.
  suspend fun reviewEvent(eventId: String, rating: Int, text: String? = null): Result<ReviewEventMutation.Data>

  suspend fun markNetworkAsSeen(networkId: String): Result<MarkNetworkAsSeenMutation.Data>

  suspend fun markNotificationsPageAsSeen(): Result<MarkNetworkPageAsSeenMutation.Data>

  // networkId comes after a defaulted cursor, so a caller that omits the cursor must pass
  // networkId by name.
  suspend fun getNetworkMembers(usersEndCursor: String? = null, networkId: String): Result<NetworkMembers.Response>
  suspend fun getAvailableLanguages(): Result<GetAvailableLanguagesQuery.Data>

  // Listing and searching share a nullable cursor and nullable networkIds with no defaults, so
  // null is passed explicitly; in the search variant, search may also be null.
  suspend fun getTelegramMembers(
    cursor: String?,
    networkIds: List<String>?
  ): Result<GetTelegramMembersListQuery.Data>

  suspend fun searchTelegramMembers(
    cursor: String?,
    networkIds: List<String>?,
    search: String?
  ): Result<SearchTelegramMembersQuery.Data>

  // amount defaults to 20 but comes before endCursor, which has no default, so using the default
  // page size means naming endCursor.
  suspend fun getNotificationsList(amount: Int = 20, endCursor: String?): Result<GetNotificationsListQuery.Data>

  suspend fun unreadNotificationsCount(): Result<GetUnseenNotificationsCounterQuery.Data>

  suspend fun markNotificationsAsSeen(): Result<MarkNotificationsAsSeenMutation.Data>

  suspend fun readNotification(id: String): Result<ReadNotificationMutation.Data>

  suspend fun getAnnouncements(cursor: String?): Result<GetAnnouncementsQuery.Data>

  suspend fun getAnnouncement(id: String): Result<GetAnnouncementQuery.Data>

  // reaction defaults to LIKE as in likePost. removeAnnouncementReaction takes only the id.
  suspend fun reactAnnouncement(id: String, reaction: Reaction = Reaction.LIKE): Result<ReactAnnouncementMutation.Data>

  suspend fun removeAnnouncementReaction(id: String): Result<RemoveAnnouncementReactionMutation.Data>

  suspend fun reactAnnouncementComment(id: String, reaction: Reaction): Result<ReactAnnouncementCommentMutation.Data>

  suspend fun unreactAnnouncementComment(id: String): Result<UnreactAnnouncementCommentMutation.Data>

  // This variant names its cursor endCursor and its filter reactionType, while the comment variant
  // below uses next and filter. amount defaults to 20 in both.
  suspend fun getAnnouncementReactedMembers(
    announcementId: String,
    endCursor: String?,
    reactionType: ReactionFilterType,
    amount: Int = 20
  ): Result<GetAnnouncementReactedMembersQuery.Data>

  suspend fun getAnnouncementCommentReactedMembers(
    announcementCommentId: String,
    next: String?,
    filter: ReactionFilterType,
    amount: Int = 20
  ): Result<GetAnnouncementCommentReactedMembersQuery.Data>

  // first has no default, unlike announcementCommentReplies, whose page size defaults to 3.
  suspend fun getAnnouncementComments(announcementId: String, first: Int, next: String?): Result<GetAnnouncementCommentsQuery.Data>

  suspend fun createAnnouncementComment(announcementId: String, comment: String, mentions: List<PostDetailsProps.SelectedMention>): Result<CreateAnnouncementCommentMutation.Data>

  suspend fun announcementCommentReplies(commentId: String, repliesEndCursor: String?, first: Int = 3): Result<GetAnnouncementCommentRepliesQuery.Data>

  suspend fun createAnnouncementCommentReply(
    commentId: String,
    comment: String,
    mentions: List<PostDetailsProps.SelectedMention>
  ): Result<CreateAnnouncementCommentReplyMutation.Data>

  suspend fun deleteAnnouncementComment(commentId: String): Result<DeleteAnnouncementCommentMutation.Data>
  suspend fun deleteAnnouncementCommentReply(commentId: String): Result<DeleteAnnouncementCommentReplyMutation.Data>

  // No parameter has a default, so each call site passes all twelve arguments. text, title,
  // networkId, topicId, linkPreview, photo, shouldNotifyUsers and progress are nullable, and the
  // video arrives as a list of File objects rather than paths.
  suspend fun createPost(
    text: String?,
    title: String?,
    networkId: String?,
    topicId: String?,
    isForFriends: Boolean,
    linkPreview: LinkPreview?,
    linkPreviewRemoved: Boolean,
    photo: CreatePostState.Photo?,
    videoFiles: List<File>,
    previousMentions: List<PostDetailsProps.SelectedMention>,
    shouldNotifyUsers: Boolean?,
    progress: CommandWith<Float>?
  ): Result<CreatePost.Response>

  // Topic creation needs the owning networkId, while edit and delete address the topic by topicId
  // alone.
  suspend fun createTopic(networkId: String, topicName: String): Result<CreateTopicMutation.Data>

  suspend fun editTopic(topicId: String, topicName: String): Result<EditTopicMutation.Data>

  suspend fun deleteTopic(topicId: String): Result<DeleteTopicMutation.Data>

  suspend fun reportPost(postId: String, reason: String): Result<ReportPost.Response>

  suspend fun deletePost(postId: String): Result<DeletePost.Response>

  // Unlike createPost, several parameters have defaults: linkPreview, videoId and video default to
  // null, linkPreviewRemoved to false, and videoFiles to an empty list. photo, previousMentions,
  // shouldNotifyUsers and progress have no default and come after defaulted parameters, so call
  // sites that skip any default must pass them by name.
  suspend fun editPost(
    postId: String,
    topicId: String?,
    text: String?,
    title: String?,
    linkPreview: LinkPreview? = null,
    linkPreviewRemoved: Boolean = false,
    photo: CreatePostState.Photo?,
    videoId: String? = null,
    video: String? = null,
    videoFiles: List<File> = emptyList(),
    previousMentions: List<PostDetailsProps.SelectedMention>,
    shouldNotifyUsers: Boolean?,
    progress: CommandWith<Float>?
  ): Result<EditPost.Response>

  // newTopicId is nullable, so the call also accepts no topic.
  suspend fun editPostTopic(postId: String, newTopicId: String?): Result<EditPostTopicMutation.Data>

  // photos defaults to an empty list, so a call with no argument passes an empty list.
  suspend fun updateCurrentUserPhotos(
    photos: List<EditPhotoState.PhotoState> = emptyList()
  ): Result<MemberProfile.EditProfileResponse>

  // Reporting an event or a member has the same shape as reportPost: a target id and a reason
  // string, each with its own response type.
  suspend fun reportEvent(eventId: String, reason: String): Result<ReportEvent.Response>

  suspend fun reportMember(userId: String, reason: String): Result<ReportMember.Response>

  // Post reaction lists use next and filter, and amount defaults to 20 and comes last; the post
  // comment variant below has the same shape.
  suspend fun getPostReactedMembers(
    postId: String,
    next: String?,
    filter: ReactionFilterType,
    amount: Int = 20,
  ): Result<GetPostReactedMembersQuery.Data>

  suspend fun getPostCommentReactedMembers(
    postCommentId: String,
    next: String?,
    filter: ReactionFilterType,
    amount: Int = 20,
  ): Result<GetPostCommentReactedMembersQuery.Data>

  // reaction is required, with no LIKE default.
  suspend fun reactPostComment(id: String, reaction: Reaction): Result<ReactPostCommentMutation.Data>

  suspend fun unreactPostComment(id: String): Result<UnreactPostCommentMutation.Data>

  // endCursor defaults to null, so the first call can pass only the userId.
  suspend fun getUserPosts(userId: String, endCursor: String? = null): Result<GetUserPostsQuery.Data>

  // All five parameters are required, including the nullable cursor and query, so callers pass
  // null explicitly where they have no value.
  suspend fun searchInvitees(eventId: String, isSearchingFriends: Boolean, cursor: String?, amount: Int, query: String?,): Result<SearchEventMembers.Response>
}
