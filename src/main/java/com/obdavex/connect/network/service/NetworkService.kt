/*
 * Implements NetworkOperations by turning each call into one request on one of two clients: Apollo
 * queries and mutations built from generated operation classes, or Fuel requests built by the
 * builders in network.api and run on Dispatchers.IO. Fuel is also the route for every call that
 * attaches files or reports upload progress. Both clients sit in mutable fields and share one
 * TokenRefresher. authorizeRequests and deauthorizeRequests change which credentials those clients
 * carry, and every later call uses whatever the fields hold at that moment. Nullable values are
 * wrapped in Apollo Input values: Input.optional leaves a null variable out of the request, while
 * Input.fromNullable sends an explicit null.
 */
package com.obdavex.connect.network.service

import com.apollographql.apollo.api.Input
import com.auth0.android.result.Credentials
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.gms.tasks.Tasks
import com.obdavex.connect.core.operations.NetworkOperations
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
import com.obdavex.connect.features.profile.edit_profile.ui.toApollo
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
import com.obdavex.connect.type.IndustryCode
import com.obdavex.connect.type.InputInstagramUpload
import com.obdavex.connect.type.InputMention
import com.obdavex.connect.type.LanguageCode
import com.obdavex.connect.type.MembersOrder
import com.obdavex.connect.type.NetworkType
import com.obdavex.connect.type.ReactionAnnouncement
import com.obdavex.connect.type.ReactionPost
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no cache of its own. Each method builds its request, hands it to apolloNetwork or
 * fuelNetwork, and returns that client's NetworkOperations.Result as is, so failures surface
 * however those clients report them.
 */
class NetworkService(
    private val tokenRefresher: TokenRefresher
) : NetworkOperations {
    /**
     * Replaced wholesale, not mutated, whenever credentials change. It starts with null
     * credentials, so Fuel calls made before authorizeRequests go out without credentials.
     * Anything that copied this reference earlier keeps the old instance and its old credentials.
     */
    var fuelNetwork = FuelNetworkService(null, tokenRefresher)
    /**
     * No method here reassigns this field. Only its accessToken property is swapped on authorize
     * and deauthorize, so one Apollo client lasts for the life of this service.
     */
    var apolloNetwork = ApolloNetworkService(tokenRefresher = tokenRefresher)

    /**
     * Puts both clients on the same credentials. Apollo receives only the access token, while Fuel
     * is rebuilt with the whole Credentials object. Passing null clears the Apollo token and
     * builds Fuel with null credentials, which is the same end state as deauthorizeRequests.
     */
    override fun authorizeRequests(credentials: Credentials?) {
        apolloNetwork.accessToken = credentials?.accessToken
        fuelNetwork = FuelNetworkService(credentials, tokenRefresher)
    }

    /**
     * The Fuel client is rebuilt with null credentials and the Apollo client's token is cleared.
     */
    override fun deauthorizeRequests() {
        apolloNetwork.accessToken = null
        fuelNetwork = FuelNetworkService(null, tokenRefresher)
    }

    /**
     * Waits for the Firebase Installations ID with Tasks.await, which blocks the current thread
     * and must not be called on the main thread. If that task fails, the wait throws instead of
     * returning a Result. The ID and the fixed string literal become the query's two arguments.
     */
    override suspend fun refreshMainData(): NetworkOperations.Result<RefreshAppMainDataQuery.Data> {
        // No withContext switch happens before this wait, so the blocking call runs on whatever
        // dispatcher the caller uses.
        val firebaseToken = Tasks.await(FirebaseInstallations.getInstance().id)
        return apolloNetwork.query(RefreshAppMainDataQuery(firebaseToken, "2.6.0"))
    }

    override suspend fun markNotificationsPageAsSeen(): NetworkOperations.Result<MarkNetworkPageAsSeenMutation.Data> =
        apolloNetwork.mutate(MarkNetworkPageAsSeenMutation())

    override suspend fun markOnboardingWelcomeAsSeen(): NetworkOperations.Result<OnboardingWelcomeWereSeenMutation.Data> = apolloNetwork.mutate(
        OnboardingWelcomeWereSeenMutation()
    )

    /**
     * A null endCursor is left out of the request rather than sent as null. The page size is
     * always PAGING_PAGE_SIZE_10, whatever the caller wants.
     */
    override suspend fun getFeed(endCursor: String?): NetworkOperations.Result<GetFeedQuery.Data> =
        apolloNetwork.query(GetFeedQuery(amount = PAGING_PAGE_SIZE_10, cursor = Input.optional(endCursor)))

    /**
     * Unlike getFeed, no page size is passed here. The query gets only the network ID and the
     * optional cursor.
     */
    override suspend fun getNetworkFeed(networkId: String, endCursor: String?): NetworkOperations.Result<GetNetworkFeedQuery.Data> =
        apolloNetwork.query(GetNetworkFeedQuery(networkId = networkId, endCursor = Input.optional(endCursor)))

    /**
     * Builds a paged reacted-members query for one post. ReactionFilterType.ALL leaves the
     * reaction filter out entirely. Any other filter is converted by name with
     * ReactionPost.valueOf, so its name must match a ReactionPost constant exactly; otherwise
     * IllegalArgumentException is thrown before any request is made.
     */
    override suspend fun getPostReactedMembers(
        postId: String,
        next: String?,
        filter: ReactionFilterType,
        amount: Int
    ): NetworkOperations.Result<GetPostReactedMembersQuery.Data> {
        val from = Input.optional(next)
        val reaction =
            if (filter == ReactionFilterType.ALL) Input.absent<ReactionPost>() else Input.optional(ReactionPost.valueOf(filter.name))
        return apolloNetwork.query(GetPostReactedMembersQuery(postId = postId, amount = amount, filter = reaction, endCursor = from))
    }

    /**
     * Uses the same filter mapping and the same valueOf precondition as getPostReactedMembers. The
     * post comment ID is passed in the query's eventComment argument.
     */
    override suspend fun getPostCommentReactedMembers(
        postCommentId: String,
        next: String?,
        filter: ReactionFilterType,
        amount: Int
    ): NetworkOperations.Result<GetPostCommentReactedMembersQuery.Data> {
        val from = Input.optional(next)
        val reaction =
            if (filter == ReactionFilterType.ALL) Input.absent<ReactionPost>() else Input.optional(ReactionPost.valueOf(filter.name))
        return apolloNetwork.query(GetPostCommentReactedMembersQuery(eventComment = postCommentId, amount = amount, filter = reaction, endCursor = from))
    }

    /**
     * Arguments are positional, amount first and then the cursor. A null next is omitted.
     */
    override suspend fun getNotificationsList(amount: Int, next: String?): NetworkOperations.Result<GetNotificationsListQuery.Data> =
        apolloNetwork.query(GetNotificationsListQuery(amount, Input.optional(next)))

    override suspend fun readNotification(id: String): NetworkOperations.Result<ReadNotificationMutation.Data> =
        apolloNetwork.mutate(ReadNotificationMutation(id))

    override suspend fun markNotificationsAsSeen(): NetworkOperations.Result<MarkNotificationsAsSeenMutation.Data> =
        apolloNetwork.mutate(MarkNotificationsAsSeenMutation())

    /**
     * Takes no arguments; the counter comes back inside the query's Data.
     */
    override suspend fun unreadNotificationsCount(): NetworkOperations.Result<GetUnseenNotificationsCounterQuery.Data> =
        apolloNetwork.query(GetUnseenNotificationsCounterQuery())

    /**
     * Sends a new post through Fuel, so media files can travel with the mutation and upload
     * progress can be reported through progress. Exactly one of three shapes is chosen: a photo
     * picked from a file wins, then any videos, then a request with no files at all.
     */
    override suspend fun createPost(
        text: String?,
        title: String?,
        networkId: String?,
        topicId: String?,
        isConnection: Boolean,
        linkPreview: LinkPreview?,
        linkPreviewDisabled: Boolean,
        photo: CreatePostState.Photo?,
        videos: List<File>,
        mentions: List<PostDetailsProps.SelectedMention>,
        notifyUsers: Boolean?,
        progress: CommandWith<Float>?
    ): NetworkOperations.Result<CreatePost.Response> {
        // Video IDs are the file names without their extension, e.g. /cache/clip42.mp4 gives
        // clip42. These IDs go into the mutation, while the files themselves are attached below.
        val videoIds = videos.map { it.nameWithoutExtension }
        val mutation = CreatePost.mutation(text, title, networkId, topicId, isConnection, linkPreview, linkPreviewDisabled, photo, videoIds, mentions, notifyUsers)
        // A ByFile photo takes priority. If a file photo and videos are both given, only the photo
        // file is attached, although videoIds still lists every video's name. Any other photo
        // value, including null, falls through to the video check.
        return if (photo is CreatePostState.Photo.ByFile) {
            withContext(Dispatchers.IO) { fuelNetwork.perform(mutation, files = listOf(File(photo.filePath)), progress = progress) }
        } else if (videos.isNotEmpty()) {
            // Reached only when photo is not ByFile and at least one video exists. All video files
            // are attached in list order.
            withContext(Dispatchers.IO) { fuelNetwork.perform(mutation, files = videos, progress = progress) }
        } else {
            // No files: photo is null or another Photo subtype, and videos is empty. progress is
            // still handed to perform.
            withContext(Dispatchers.IO) { fuelNetwork.perform(mutation, progress = progress) }
        }
    }

    /**
     * Uses the same three-way choice of attachments as createPost. The existing videoId and
     * videoUrl are passed into the mutation next to the IDs derived from any new video files.
     */
    override suspend fun editPost(
        postId: String,
        topicId: String?,
        text: String?,
        title: String?,
        linkPreview: LinkPreview?,
        linkPreviewDisabled: Boolean,
        photo: CreatePostState.Photo?,
        videoId: String?,
        videoUrl: String?,
        videos: List<File>,
        mentions: List<PostDetailsProps.SelectedMention>,
        notifyUsers: Boolean?,
        progress: CommandWith<Float>?
    ): NetworkOperations.Result<EditPost.Response> {
        // As in createPost, each new video's ID is its file name minus the extension.
        val videoIds = videos.map { it.nameWithoutExtension }
        val mutation = EditPost.mutation(postId, topicId, text, title, linkPreview, linkPreviewDisabled, photo, videoId, videoUrl, videoIds, mentions, notifyUsers)
        // A ByFile photo again wins over new videos. videoId and videoUrl only travel inside the
        // mutation and are never attached as files.
        return if (photo is CreatePostState.Photo.ByFile) {
            withContext(Dispatchers.IO) { fuelNetwork.perform(mutation, files = listOf(File(photo.filePath)), progress = progress) }
        } else if (videos.isNotEmpty()) {
            withContext(Dispatchers.IO) { fuelNetwork.perform(mutation, files = videos, progress = progress) }
        } else {
            withContext(Dispatchers.IO) { fuelNetwork.perform(mutation, progress = progress) }
        }
    }

    /**
     * The caller picks the page size here, unlike getFeed. The order is postId, first, then the
     * optional cursor.
     */
    override suspend fun postComments(postId: String, commentsEndCursor: String?, first: Int): NetworkOperations.Result<GetPostCommentsQuery.Data> =
        apolloNetwork.query(GetPostCommentsQuery(postId, first, Input.optional(commentsEndCursor)))

    /**
     * Pages the replies of one comment. A null repliesEndCursor is omitted.
     */
    override suspend fun postCommentReplies(commentId: String, repliesEndCursor: String?, first: Int): NetworkOperations.Result<GetPostCommentRepliesQuery.Data> =
        apolloNetwork.query(GetPostCommentRepliesQuery(commentId, first, Input.optional(repliesEndCursor)))

    /**
     * Each selected mention becomes an InputMention built from length, offset and userId, in that
     * order; a 5-character mention starting at offset 12 becomes InputMention(5, 12, userId). An
     * empty mention list is still sent as an empty list, because Input.optional only omits null.
     */
    override suspend fun createPostComment(postId: String, comment: String, mentions: List<PostDetailsProps.SelectedMention>): NetworkOperations.Result<CreatePostCommentMutation.Data> =
        apolloNetwork.mutate(CreatePostCommentMutation(postId, Input.optional(mentions.map { InputMention(it.length, it.offset, it.userId) }), comment))

    /**
     * Uses the same mention mapping as createPostComment, keyed by the parent comment ID instead
     * of the post ID.
     */
    override suspend fun createPostCommentReply(commentId: String, comment: String, mentions: List<PostDetailsProps.SelectedMention>): NetworkOperations.Result<CreatePostCommentReplyMutation.Data> =
        apolloNetwork.mutate(CreatePostCommentReplyMutation(commentId, Input.optional(mentions.map { InputMention(it.length, it.offset, it.userId) }), comment))

    override suspend fun deletePostComment(commentId: String): NetworkOperations.Result<DeletePostCommentMutation.Data> =
        apolloNetwork.mutate(DeletePostCommentMutation(commentId))

    override suspend fun deletePostCommentReply(commentId: String): NetworkOperations.Result<DeletePostCommentReplyMutation.Data> =
        apolloNetwork.mutate(DeletePostCommentReplyMutation(commentId))

    override suspend fun deleteEventComment(eventCommentId: String): NetworkOperations.Result<DeleteEventCommentMutation.Data> =
        apolloNetwork.mutate(DeleteEventCommentMutation(eventCommentId))

    override suspend fun deleteEventCommentReply(eventCommentReplyId: String): NetworkOperations.Result<DeleteEventCommentReplyMutation.Data> =
        apolloNetwork.mutate(DeleteEventCommentReplyMutation(eventCommentReplyId))

    /**
     * The page size is fixed at PAGING_PAGE_SIZE_20. The cursor and the search text are each
     * omitted when null, so a null searchQuery sends no search variable at all.
     */
    override suspend fun getNetworkTopics(networkId: String, endCursor: String?, searchQuery: String?): NetworkOperations.Result<GetNetworkTopicsQuery.Data> =
        apolloNetwork.query(GetNetworkTopicsQuery(networkId, PAGING_PAGE_SIZE_20, Input.optional(endCursor), Input.optional(searchQuery)))

    override suspend fun markNetworkAsSeen(networkId: String): NetworkOperations.Result<MarkNetworkAsSeenMutation.Data> =
        apolloNetwork.mutate(MarkNetworkAsSeenMutation(networkId))

    override suspend fun getNewNetworks(): NetworkOperations.Result<GetNewNetworksQuery.Data> =
        apolloNetwork.query(GetNewNetworksQuery())

    /**
     * country is a required argument, not an Input, so it is always sent.
     */
    override suspend fun getNetworksLostByNewLocation(country: Country): NetworkOperations.Result<GetNetworksLostByNewLocationQuery.Data> =
        apolloNetwork.query(GetNetworksLostByNewLocationQuery(country))

    /**
     * Chooses the network type filter by comparing type.name with the literal "All". On a match
     * the type variable is left out. Otherwise type.code is converted with
     * NetworkType.safeValueOf. The cursor and search text are omitted when null in both branches.
     */
    override suspend fun getNetworks(type: NetworksType, endCursor: String?, searchQuery: String?): NetworkOperations.Result<GetNetworksQuery.Data> {
        // This is a case-sensitive string comparison on name; code is read only in the other
        // branch.
        val query = if (type.name == "All") {
            GetNetworksQuery(Input.absent(), Input.optional(endCursor), Input.optional(searchQuery))
        } else {
            GetNetworksQuery(Input.optional(NetworkType.safeValueOf(type.code)), Input.optional(endCursor), Input.optional(searchQuery))
        }

        return apolloNetwork.query(query)
    }

    /**
     * The page size is fixed at PAGING_PAGE_SIZE_10 and goes between the topic ID and the cursor.
     */
    override suspend fun getTopicFeed(topicId: String, endCursor: String?): NetworkOperations.Result<GetTopicFeedQuery.Data> =
        apolloNetwork.query(GetTopicFeedQuery(topicId, PAGING_PAGE_SIZE_10, Input.optional(endCursor)))

    /**
     * Input.fromNullable keeps the variable defined even when newTopicId is null. A null is
     * therefore sent explicitly, instead of being left out as Input.optional would do.
     */
    override suspend fun editPostTopic(postId: String, newTopicId: String?): NetworkOperations.Result<EditPostTopicMutation.Data> =
        apolloNetwork.mutate(EditPostTopicMutation(postId, Input.fromNullable(newTopicId)))

    override suspend fun deleteTopic(topicId: String): NetworkOperations.Result<DeleteTopicMutation.Data> =
        apolloNetwork.mutate(DeleteTopicMutation(topicId))

    /**
     * Both arguments are required strings and are sent as given. An empty topicName is not
     * rejected here.
     */
    override suspend fun createTopic(networkId: String, topicName: String): NetworkOperations.Result<CreateTopicMutation.Data> =
        apolloNetwork.mutate(CreateTopicMutation(networkId, topicName))

    override suspend fun editTopic(topicId: String, topicName: String): NetworkOperations.Result<EditTopicMutation.Data> =
        apolloNetwork.mutate(EditTopicMutation(topicId, topicName))

    /**
     * Uses the same mention mapping as the post comment reply path; only the mutation type
     * differs.
     */
    override suspend fun createEventCommentReply(commentId: String, comment: String, mentions: List<PostDetailsProps.SelectedMention>): NetworkOperations.Result<CreateEventCommentReplyMutation.Data> =
        apolloNetwork.mutate(CreateEventCommentReplyMutation(commentId, Input.optional(mentions.map { InputMention(it.length, it.offset, it.userId) }), comment))

    override suspend fun eventCommentReplies(commentId: String, repliesEndCursor: String?, first: Int): NetworkOperations.Result<GetEventCommentRepliesQuery.Data> =
        apolloNetwork.query(GetEventCommentRepliesQuery(commentId, first, Input.optional(repliesEndCursor)))

    /**
     * rating is a required Int and is not range-checked here, and text is omitted when null. The
     * mutation takes eventId, text and rating in that order, which differs from this method's
     * parameter order.
     */
    override suspend fun reviewEvent(eventId: String, rating: Int, text: String?): NetworkOperations.Result<ReviewEventMutation.Data> =
        apolloNetwork.mutate(ReviewEventMutation(eventId, Input.optional(text), rating))

    /**
     * Reports go through Fuel on Dispatchers.IO. The reason string reaches ReportPost.mutation
     * unchanged.
     */
    override suspend fun reportPost(postId: String, reason: String): NetworkOperations.Result<ReportPost.Response> {
        val query = ReportPost.mutation(postId, reason)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Post deletion is a Fuel request, while comment deletion above goes through Apollo.
     */
    override suspend fun deletePost(id: String): NetworkOperations.Result<DeletePost.Response> {
        val query = DeletePost.mutation(id)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun getPostDetails(id: String): NetworkOperations.Result<GetPostDetailsQuery.Data> =
        apolloNetwork.query(GetPostDetailsQuery(id))

    /**
     * reaction is mapped by name with ReactionPost.valueOf, so the Reaction name must match a
     * ReactionPost constant or the call throws before sending. The mapped value is never null, so
     * Input.optional always defines it.
     */
    override suspend fun likePost(id: String, reaction: Reaction): NetworkOperations.Result<LikePostMutation.Data> =
        apolloNetwork.mutate(LikePostMutation(id, Input.optional(ReactionPost.valueOf(reaction.name))))

    override suspend fun unlikePost(id: String): NetworkOperations.Result<UnlikePostMutation.Data> =
        apolloNetwork.mutate(UnlikePostMutation(id))

    /**
     * Unlike likePost, the name is mapped with ReactionPost.safeValueOf instead of valueOf.
     */
    override suspend fun reactPostComment(id: String, reaction: Reaction): NetworkOperations.Result<ReactPostCommentMutation.Data> =
        apolloNetwork.mutate(ReactPostCommentMutation(id, Input.optional(ReactionPost.safeValueOf(reaction.name))))

    override suspend fun unreactPostComment(id: String): NetworkOperations.Result<UnreactPostCommentMutation.Data> =
        apolloNetwork.mutate(UnreactPostCommentMutation(id))

    /**
     * order is a Members.MembersOrder and is converted by name into the Apollo type MembersOrder
     * through safeValueOf. Both enums must share constant names for an order to carry over. The
     * page size is fixed at PAGING_PAGE_SIZE_20.
     */
    override suspend fun getMembers(next: String?, networkIds: List<String>?, search: String?, order: Members.MembersOrder): NetworkOperations.Result<GetMembersQuery.Data> =
        apolloNetwork.query(GetMembersQuery(amount = PAGING_PAGE_SIZE_20, endCursor = Input.optional(next), order = Input.optional(MembersOrder.safeValueOf(order.name)), searchQuery = Input.optional(search)))

    /**
     * A Fuel request built by NetworkMembers.query from the network ID and the cursor; no page
     * size is given here.
     */
    override suspend fun getNetworkMembers(next: String?, networkId: String): NetworkOperations.Result<NetworkMembers.Response> {
        val query = NetworkMembers.query(networkId, next)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Only the cursor is passed to NearMe.query.
     */
    override suspend fun getMembersNearMe(next: String?): NetworkOperations.Result<NearMe.Response> {
        val query = NearMe.query(cursor = next)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Looks a member up by Auth0 ID; getMemberByUserId below does the same lookup keyed by userId.
     */
    override suspend fun getMemberByAuth0Id(auth0Id: String): NetworkOperations.Result<GetMemberQuery.Data> =
        apolloNetwork.query(GetMemberQuery(auth0Id))

    override suspend fun getMemberByUserId(userId: String): NetworkOperations.Result<GetMemberByUserIdQuery.Data> =
        apolloNetwork.query(GetMemberByUserIdQuery(userId))

    /**
     * Every friend action follows one shape: a FriendRequest factory builds the request, then Fuel
     * runs it on Dispatchers.IO. Each action returns its own response type, such as AddResponse
     * here.
     */
    override suspend fun addFriend(id: String): NetworkOperations.Result<FriendRequest.AddResponse> {
        val query = FriendRequest.add(id)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun removeFriend(id: String): NetworkOperations.Result<FriendRequest.RemoveResponse> {
        val query = FriendRequest.remove(id)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun approveFriendRequest(id: String): NetworkOperations.Result<FriendRequest.ApproveResponse> {
        val query = FriendRequest.approveRequest(id)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun rejectFriendRequest(id: String): NetworkOperations.Result<FriendRequest.RejectResponse> {
        val query = FriendRequest.rejectRequest(id)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun cancelFriendRequest(id: String): NetworkOperations.Result<FriendRequest.CancelResponse> {
        val query = FriendRequest.cancelRequest(id)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * The Apollo counterpart to the Fuel-based getFriendRequests below. It uses a fixed
     * PAGING_PAGE_SIZE_20 page.
     */
    override suspend fun getFriendsAndFriendRequests(next: String?): NetworkOperations.Result<GetFriendsAndFriendRequestsQuery.Data> =
        apolloNetwork.query(GetFriendsAndFriendRequestsQuery(amount = PAGING_PAGE_SIZE_20, endCursor = Input.optional(next)))

    override suspend fun getFriendRequests(next: String?): NetworkOperations.Result<FriendRequests.Response> {
        val query = FriendRequests.query(cursor = next)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Uses PAGING_PAGE_SIZE_3, a different page-size constant from the other member queries here.
     */
    override suspend fun getNewMembersInNetworks(endCursor: String?): NetworkOperations.Result<GetNewPeopleInNetworksQuery.Data> =
        apolloNetwork.query(GetNewPeopleInNetworksQuery(PAGING_PAGE_SIZE_3, Input.optional(endCursor)))

    /**
     * FriendIds.query receives no cursor and no page size.
     */
    override suspend fun getFriendIds(): NetworkOperations.Result<FriendIds.Response> {
        val query = FriendIds.query()

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun getCurrentUser(): NetworkOperations.Result<GetCurrentUserQuery.Data> =
        apolloNetwork.query(GetCurrentUserQuery())

    override suspend fun getCurrentUserNetworks(): NetworkOperations.Result<GetCurrentUserNetworksQuery.Data> = apolloNetwork.query(GetCurrentUserNetworksQuery())

    /**
     * Changes only the global-availability flag. changeLocationSettings below covers the friends
     * flag and the network ID list, and both return LocationAvailability.Response.
     */
    override suspend fun changeLocationAvailability(isGloballyAvailable: Boolean): NetworkOperations.Result<LocationAvailability.Response> {
        val query = LocationAvailability.changeGloballyAvailability(isGloballyAvailable)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * availableToNetworksIds is forwarded as given; an empty list is passed on rather than
     * dropped.
     */
    override suspend fun changeLocationSettings(isAvailableToFriends: Boolean, availableToNetworksIds: List<String>): NetworkOperations.Result<LocationAvailability.Response> {
        val query = LocationAvailability.changeSettings(isAvailableToFriends, availableToNetworksIds)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * No page size is passed, only the user ID and the optional cursor.
     */
    override suspend fun getUserPosts(userId: String, endCursor: String?): NetworkOperations.Result<GetUserPostsQuery.Data> =
        apolloNetwork.query(GetUserPostsQuery(userId, Input.optional(endCursor)))

    /**
     * cursor and search may each be null and are handed to Friends.query by name.
     */
    override suspend fun getFriends(next: String?, search: String?): NetworkOperations.Result<Friends.Response> {
        val query = Friends.query(cursor = next, search = search)
        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * A null status is omitted by Input.optional rather than sent as an explicit null. Every other
     * UpdateProfileInfoMutation argument is left at its constructor default.
     */
    override suspend fun updateStatus(status: String?): NetworkOperations.Result<UpdateProfileInfoMutation.Data> =
        apolloNetwork.mutate(UpdateProfileInfoMutation(status = Input.optional(status)))

    /**
     * Both coordinates are non-null Doubles, so Input.optional always defines them. Latitude and
     * longitude are not range-checked here.
     */
    override suspend fun updateCurrentUserLocation(latitude: Double, longitude: Double): NetworkOperations.Result<UpdateUserLocationMutation.Data> =
        apolloNetwork.mutate(UpdateUserLocationMutation(Input.optional(latitude), Input.optional(longitude)))

    override suspend fun reportMember(userId: String, reason: String): NetworkOperations.Result<ReportMember.Response> {
        val query = ReportMember.mutation(userId, reason)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * registerDevice and removeDevice both send the token given by the caller through Fuel. Unlike
     * refreshMainData, nothing is read from Firebase here.
     */
    override suspend fun registerDevice(token: String): NetworkOperations.Result<RegisterDevice.Response> {
        val query = RegisterDevice.mutation(token)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun removeDevice(token: String): NetworkOperations.Result<RemoveDevice.Response> {
        val query = RemoveDevice.mutation(token)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun getEventsAllTabsData(): NetworkOperations.Result<GetEventsAllTabsDataQuery.Data> =
        apolloNetwork.query(GetEventsAllTabsDataQuery())

    override suspend fun getDiscoverCategories(): NetworkOperations.Result<GetDiscoverCategoriesQuery.Data> =
        apolloNetwork.query(GetDiscoverCategoriesQuery())

    override suspend fun updateCalendarSync(enableSync: Boolean): NetworkOperations.Result<UpdateCanledarSyncMutation.Data> =
        apolloNetwork.mutate(UpdateCanledarSyncMutation(enableSync))

    override suspend fun getInvitedEvents(first: Int, next: String?): NetworkOperations.Result<GetInvitedEventsQuery.Data> =
        apolloNetwork.query(GetInvitedEventsQuery(first, Input.optional(next)))

    /**
     * The category-ID form here and the category-name form below take the same first and next
     * paging arguments. A null next is omitted.
     */
    override suspend fun getDiscoverCategoryEvents(id: String, first: Int, next: String?): NetworkOperations.Result<GetCategoryEventsQuery.Data> =
        apolloNetwork.query(GetCategoryEventsQuery(id, first, Input.optional(next)))

    override suspend fun getDiscoverStaticCategoryEvents(categoryName: String, first: Int, next: String?): NetworkOperations.Result<GetStaticCategoryEventsQuery.Data> =
        apolloNetwork.query(GetStaticCategoryEventsQuery(categoryName, first, Input.optional(next)))

    /**
     * Builds the event request and a photo name, then hands both to Fuel. A file is attached only
     * when photos is ByFile. For any other Photo subtype, files is null and only the request and
     * photo name go to perform.
     */
    override suspend fun createEvent(
        title: String,
        text: String?,
        startDate: String,
        endDate: String?,
        location: EventLocation?,
        timeZoneId: String?,
        photos: CreateEventState.Photo,
        conferenceLink: String?
    ): NetworkOperations.Result<CreateEvent.Response> {
        // Destructuring needs the returned value to expose component1 and component2, as Pair or a
        // data class does. The first part is the request, and the second is photoName, passed as
        // perform's second positional argument.
        val (query, photoName) = CreateEvent.mutation(title, text, startDate, endDate, location, timeZoneId, photos, conferenceLink)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query, photoName, files = if (photos is CreateEventState.Photo.ByFile) listOf(photos.file) else null)
        }
    }

    /**
     * Uses the same request-plus-photo-name flow as createEvent, with the event ID as the first
     * mutation argument.
     */
    override suspend fun updateEvent(
        id: String,
        title: String,
        text: String?,
        startDate: String,
        endDate: String?,
        location: EventLocation?,
        timeZoneId: String?,
        photos: CreateEventState.Photo,
        conferenceLink: String?
    ): NetworkOperations.Result<UpdateEvent.Response> {
        val (query, photoName) = UpdateEvent.mutation(id, title, text, startDate, endDate, location, timeZoneId, photos, conferenceLink)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query, photoName, files = if (photos is CreateEventState.Photo.ByFile) listOf(photos.file) else null)
        }
    }

    /**
     * Maps the filter as getPostReactedMembers does: ALL omits it, and any other filter goes
     * through ReactionPost.valueOf and must match a constant name.
     */
    override suspend fun getEventCommentReactedMembers(
        eventCommentId: String,
        next: String?,
        filter: ReactionFilterType,
        amount: Int
    ): NetworkOperations.Result<GetEventCommentReactedMembersQuery.Data> {
        val from = Input.optional(next)
        val reaction =
            if (filter == ReactionFilterType.ALL) Input.absent<ReactionPost>() else Input.optional(ReactionPost.valueOf(filter.name))
        return apolloNetwork.query(GetEventCommentReactedMembersQuery(eventComment = eventCommentId, amount = amount, filter = reaction, endCursor = from))
    }

    override suspend fun acceptEvent(eventId: String): NetworkOperations.Result<AcceptEventMutation.Data> =
        apolloNetwork.mutate(AcceptEventMutation(eventId))

    override suspend fun rejectEvent(eventId: String): NetworkOperations.Result<RejectEventMutation.Data> =
        apolloNetwork.mutate(RejectEventMutation(eventId))

    override suspend fun deleteEvent(eventId: String): NetworkOperations.Result<DeleteEventMutation.Data> =
        apolloNetwork.mutate(DeleteEventMutation(eventId))

    /**
     * A null networkId becomes an empty list and any other value a one-element list, so the
     * mutation always receives a list; e.g. networkId "n1" gives listOf("n1"). userIds is passed
     * as given, even when empty.
     */
    override suspend fun inviteToEvent(eventId: String, userIds: List<String>, networkId: String?): NetworkOperations.Result<CreateInvitationsToEventMutation.Data> =
        apolloNetwork.mutate(CreateInvitationsToEventMutation(eventId, userIds, if (networkId == null) emptyList() else listOf(networkId)))

    /**
     * The calendar, accepted and initial accepted event queries share one shape: amount first,
     * then the cursor, which is omitted when null.
     */
    override suspend fun getCalendarEvents(amount: Int, next: String?): NetworkOperations.Result<GetCalendarEventsQuery.Data> =
        apolloNetwork.query(GetCalendarEventsQuery(amount, Input.optional(next)))

    override suspend fun getAcceptedEvents(amount: Int, next: String?): NetworkOperations.Result<GetAcceptedEventsQuery.Data> =
        apolloNetwork.query(GetAcceptedEventsQuery(amount, Input.optional(next)))

    override suspend fun getInitialAcceptedEvents(amount: Int, next: String?): NetworkOperations.Result<GetInitialAcceptedEventsQuery.Data> =
        apolloNetwork.query(GetInitialAcceptedEventsQuery(amount, Input.optional(next)))

    override suspend fun getEventDetails(eventId: String): NetworkOperations.Result<GetEventDetailsQuery.Data> =
        apolloNetwork.query(GetEventDetailsQuery(eventId))

    override suspend fun reportEvent(eventId: String, reason: String): NetworkOperations.Result<ReportEvent.Response> {
        val query = ReportEvent.mutation(eventId, reason)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * The query parameter is shadowed. On the right-hand side, query still names the String
     * parameter; from the next line on, it names the built request.
     */
    override suspend fun getUsersAcceptedEvent(amount: Int, cursor: String?, eventId: String?, query: String?): NetworkOperations.Result<EventMembers.AcceptedMembersResponse> {
        val query = EventMembers.acceptedUsers(amount, cursor, eventId, query)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Shadowed the same way as in getUsersAcceptedEvent: the builder reads the String query
     * parameter before the local query takes over its name.
     */
    override suspend fun getUsersInvitedToEvent(amount: Int, cursor: String?, eventId: String?, query: String?): NetworkOperations.Result<EventMembers.InvitedMembersResponse> {
        val query = EventMembers.invitedUsers(amount, cursor, eventId, query)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Only eventId, which may be null, is given to EventMembers.invitedNetworks.
     */
    override suspend fun getNetworksInvitedToEvent(eventId: String?): NetworkOperations.Result<EventMembers.InvitedNetworksResponse> {
        val query = EventMembers.invitedNetworks(eventId)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    override suspend fun getHostingEvents(amount: Int, next: String?): NetworkOperations.Result<GetHostingEventsQuery.Data> =
        apolloNetwork.query(GetHostingEventsQuery(amount, Input.optional(next)))

    override suspend fun getPastEvents(amount: Int, next: String?): NetworkOperations.Result<GetPastEventsQuery.Data> =
        apolloNetwork.query(GetPastEventsQuery(amount, Input.optional(next)))

    /**
     * Shadowed again: query on the right is the search text parameter. isSearchingFriends is
     * forwarded unchanged to SearchEventMembers.query.
     */
    override suspend fun searchInvitees(eventId: String, isSearchingFriends: Boolean, cursor: String?, amount: Int, query: String?): NetworkOperations.Result<SearchEventMembers.Response> {
        val query = SearchEventMembers.query(eventId, isSearchingFriends, cursor, amount, query)

        return withContext(Dispatchers.IO) {
            fuelNetwork.perform(query)
        }
    }

    /**
     * Each industry's code string is mapped with IndustryCode.safeValueOf. The list is never null,
     * so it is always sent, and an empty input sends an empty list.
     */
    override suspend fun updateIndustries(industries: List<MemberResponse.IndustryResponse>): NetworkOperations.Result<UpdateIndustriesMutation.Data> =
        apolloNetwork.mutate(UpdateIndustriesMutation(Input.optional(industries.map { IndustryCode.safeValueOf(it.code) })))

    /**
     * Sends one profile update. Fields wrapped with Input.optional are dropped when null, so a
     * null firstName is not sent at all. bio and workBio are always omitted here. gender uses
     * Input.fromNullable, so a null gender is sent as an explicit null. An empty languages list is
     * omitted, while a non-empty one is mapped code by code through LanguageCode.safeValueOf.
     */
    override suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        gender: EditProfileProps.Gender?,
        birthDate: String?,
        showAge: Boolean?,
        city: String?,
        country: Country?,
        languages: List<MemberResponse.LanguageResponse>
    ): NetworkOperations.Result<UpdateProfileInfoMutation.Data> =
        apolloNetwork.mutate(
            UpdateProfileInfoMutation(
                firstName = Input.optional(firstName),
                lastName = Input.optional(lastName),
                bio = Input.absent(),
                workBio = Input.absent(),
                gender = Input.fromNullable(gender?.toApollo()),
                birthDate = Input.optional(birthDate),
                city = Input.optional(city),
                country = Input.optional(country),
                showAge = Input.optional(showAge),
                languages = if (languages.isEmpty()) Input.absent() else Input.optional(languages.map { LanguageCode.safeValueOf(it.code) })
            )
        )

    /**
     * Shares UpdateProfileInfoMutation with updateProfile but sets only showQuests; the other
     * arguments take constructor defaults. The one-field updaters below, for bio, Telegram
     * nickname, near-me radius and work bio, follow the same pattern.
     */
    override suspend fun updateQuestsVisibility(showQuests: Boolean): NetworkOperations.Result<UpdateProfileInfoMutation.Data> = apolloNetwork.mutate(
        UpdateProfileInfoMutation(
            showQuests = Input.optional(showQuests)
        )
    )

    /**
     * A null bio is omitted by Input.optional, not sent as null.
     */
    override suspend fun updateBio(bio: String?): NetworkOperations.Result<UpdateProfileInfoMutation.Data> = apolloNetwork.mutate(
        UpdateProfileInfoMutation(
            bio = Input.optional(bio)
        )
    )

    override suspend fun updateTelegramNickname(nickname: String): NetworkOperations.Result<UpdateProfileInfoMutation.Data> = apolloNetwork.mutate(
        UpdateProfileInfoMutation(
            telegramNickname = Input.optional(nickname)
        )
    )

    /**
     * radius is sent as given, with no bounds check here.
     */
    override suspend fun updateNearMeRadius(radius: Int): NetworkOperations.Result<UpdateProfileInfoMutation.Data> = apolloNetwork.mutate(
        UpdateProfileInfoMutation(
            nearMeRadius = Input.optional(radius)
        )
    )

    override suspend fun updateWorkBio(workBio: String): NetworkOperations.Result<UpdateProfileInfoMutation.Data> = apolloNetwork.mutate(
        UpdateProfileInfoMutation(
            workBio = Input.optional(workBio)
        )
    )

    /**
     * The username uses Input.fromNullable, so a null profile or a profile without a user sends an
     * explicit null username. Uploads are always defined: a null instagram or a null data list
     * becomes an empty list. For example, updateInstagram(null) sends a null username and an empty
     * upload list.
     */
    override suspend fun updateInstagram(instagram: InstagramProfileResponse?): NetworkOperations.Result<UpdateProfileInfoMutation.Data> = apolloNetwork.mutate(
        UpdateProfileInfoMutation(
            instagram = Input.fromNullable(instagram?.user?.username),
            instagramUploads = Input.optional(
                instagram?.data?.map {
                    // Each media item needs a URL. thumbnail_url is preferred and media_url is the
                    // fallback. When both are null, error() throws IllegalStateException during
                    // mapping, so no request is sent.
                    InputInstagramUpload(
                        igId = it.id,
                        mediaUrl = it.thumbnail_url ?: it.media_url ?: error("Something went wrong with insta upload"),
                        permalink = it.permalink,
                    )
                } ?: emptyList()
            )
        )
    )

    /**
     * Replaces only the uploads; the username argument stays at its constructor default. Items are
     * mapped as in updateInstagram.
     */
    override suspend fun updateInstagramPhotos(instagramMedia: List<InstagramMediaResponse.InstagramMediaItem>): NetworkOperations.Result<UpdateProfileInfoMutation.Data> =
        apolloNetwork.mutate(
            UpdateProfileInfoMutation(
                instagramUploads = Input.optional(
                    instagramMedia.map {
                        // Uses the same URL choice as updateInstagram and throws the same
                        // IllegalStateException when an item has neither thumbnail_url nor
                        // media_url.
                        InputInstagramUpload(
                            igId = it.id,
                            mediaUrl = it.thumbnail_url ?: it.media_url ?: error("Something went wrong with insta upload"),
                            permalink = it.permalink,
                        )
                    }
                )
            )
        )

    /**
     * The argument order here is ID, cursor, then the fixed page size. Queries such as
     * getTopicFeed put the size before the cursor instead.
     */
    override suspend fun getMutualFriends(auth0UserId: String, next: String?): NetworkOperations.Result<GetMutualFriendsQuery.Data> =
        apolloNetwork.query(GetMutualFriendsQuery(auth0UserId, Input.optional(next), PAGING_PAGE_SIZE_20))

    override suspend fun getMutualEvents(userId: String, next: String?): NetworkOperations.Result<GetMutualEventsQuery.Data> =
        apolloNetwork.query(GetMutualEventsQuery(userId, Input.optional(next), PAGING_PAGE_SIZE_10))

    /**
     * No cursor is taken; the query always uses PAGING_PAGE_SIZE_20.
     */
    override suspend fun getMutualEventsAndQuests(userId: String): NetworkOperations.Result<GetMutualEventsAndQuestsQuery.Data> =
        apolloNetwork.query(GetMutualEventsAndQuestsQuery(userId, PAGING_PAGE_SIZE_20))

    override suspend fun getQuests(auth0UserId: String, next: String?): NetworkOperations.Result<GetQuestsQuery.Data> =
        apolloNetwork.query(GetQuestsQuery(auth0UserId, Input.optional(next), PAGING_PAGE_SIZE_20))

    /**
     * Both branches build the same MemberProfile.changePhoto request from the whole photos list;
     * they differ only in whether local files are attached. Example: three photo states of which
     * one has a filePath yield one attached File. Three states with no filePath yield a request
     * with no files.
     */
    override suspend fun updateCurrentUserPhotos(photos: List<EditPhotoState.PhotoState>): NetworkOperations.Result<MemberProfile.EditProfileResponse> {
        // The filter guarantees that filePath is non-null, which is what makes the !! in map hold.
        val files = photos.filter { it.filePath != null }.map { File(it.filePath!!) }

        if (files.isNotEmpty()) {
            val query = MemberProfile.changePhoto(photos)
            return withContext(Dispatchers.IO) {
                fuelNetwork.perform(query, files = files)
            }
        } else {
            val query = MemberProfile.changePhoto(photos)
            return withContext(Dispatchers.IO) {
                fuelNetwork.perform(query)
            }
        }
    }

    override suspend fun getAvailableLanguages(): NetworkOperations.Result<GetAvailableLanguagesQuery.Data> = apolloNetwork.query(GetAvailableLanguagesQuery())

    /**
     * isPrimary is a non-null Boolean, so primary is always sent. A null company is omitted.
     */
    override suspend fun addNewProfession(
        jobTitle: String,
        company: String?,
        isPrimary: Boolean
    ): NetworkOperations.Result<AddNewProfessionMutation.Data> = apolloNetwork.mutate(
        AddNewProfessionMutation(
            primary = Input.optional(isPrimary),
            company = Input.optional(company),
            jobTitle = jobTitle
        )
    )

    /**
     * Unlike addNewProfession, isPrimary is nullable here, and a null value leaves primary out of
     * the update.
     */
    override suspend fun updateProfession(
        id: String,
        jobTitle: String,
        company: String?,
        isPrimary: Boolean?
    ): NetworkOperations.Result<UpdateProfessionMutation.Data> = apolloNetwork.mutate(
        UpdateProfessionMutation(
            id = id,
            primary = Input.optional(isPrimary),
            company = Input.optional(company),
            jobTitle = jobTitle
        )
    )

    override suspend fun removeProfession(id: String): NetworkOperations.Result<RemoveProfessionMutation.Data> = apolloNetwork.mutate(
        RemoveProfessionMutation(id = id)
    )

    override suspend fun setAsPrimaryProfession(id: String): NetworkOperations.Result<SetProfessionAsPrimaryMutation.Data> = apolloNetwork.mutate(
        SetProfessionAsPrimaryMutation(id = id)
    )

    override suspend fun getEventComments(eventId: String, first: Int, next: String?): NetworkOperations.Result<GetEventCommentsQuery.Data> =
        apolloNetwork.query(GetEventCommentsQuery(eventId, first, Input.optional(next)))

    /**
     * Uses the same mention mapping as post comments, keyed by the event ID.
     */
    override suspend fun createEventComment(eventId: String, comment: String, mentions: List<PostDetailsProps.SelectedMention>): NetworkOperations.Result<CreateEventCommentMutation.Data> =
        apolloNetwork.mutate(CreateEventCommentMutation(eventId, Input.optional(mentions.map { InputMention(it.length, it.offset, it.userId) }), comment))

    /**
     * Event comment reactions reuse the ReactionPost enum, mapped by name with safeValueOf.
     */
    override suspend fun reactEventComment(id: String, reaction: Reaction): NetworkOperations.Result<ReactEventCommentMutation.Data> =
        apolloNetwork.mutate(ReactEventCommentMutation(id, Input.optional(ReactionPost.safeValueOf(reaction.name))))

    override suspend fun unreactEventComment(id: String): NetworkOperations.Result<UnreactEventCommentMutation.Data> =
        apolloNetwork.mutate(UnreactEventCommentMutation(id))

    /**
     * A null networkIds is omitted, while an empty list is sent as an empty list, which makes a
     * different request.
     */
    override suspend fun getTelegramMembers(cursor: String?, networkIds: List<String>?): NetworkOperations.Result<GetTelegramMembersListQuery.Data> =
        apolloNetwork.query(GetTelegramMembersListQuery(PAGING_PAGE_SIZE_20, Input.optional(cursor), Input.optional(networkIds)))

    /**
     * Same paging and network scoping as getTelegramMembers, plus a search term that is omitted
     * when null.
     */
    override suspend fun searchTelegramMembers(
        cursor: String?,
        networkIds: List<String>?,
        search: String?
    ): NetworkOperations.Result<SearchTelegramMembersQuery.Data> =
        apolloNetwork.query(SearchTelegramMembersQuery(PAGING_PAGE_SIZE_20, Input.optional(cursor), Input.optional(networkIds), Input.optional(search)))

    override suspend fun pinPost(postId: String): NetworkOperations.Result<PinPostMutation.Data> =
        apolloNetwork.mutate(PinPostMutation(postId))

    override suspend fun unpinPost(postId: String): NetworkOperations.Result<UnpinPostMutation.Data> =
        apolloNetwork.mutate(UnpinPostMutation(postId))

    /**
     * In this query's arguments the cursor comes before the page size.
     */
    override suspend fun getAnnouncements(cursor: String?): NetworkOperations.Result<GetAnnouncementsQuery.Data> =
        apolloNetwork.query(GetAnnouncementsQuery(Input.optional(cursor), PAGING_PAGE_SIZE_20))

    override suspend fun getAnnouncement(id: String): NetworkOperations.Result<GetAnnouncementQuery.Data> =
        apolloNetwork.query(GetAnnouncementQuery(id))

    /**
     * Here first is wrapped in Input.optional, unlike the other comment queries, which pass it as
     * a plain Int. It is never null, so it is always sent.
     */
    override suspend fun getAnnouncementComments(
        announcementId: String,
        first: Int,
        next: String?
    ): NetworkOperations.Result<GetAnnouncementCommentsQuery.Data> =
        apolloNetwork.query(GetAnnouncementCommentsQuery(announcementId, Input.optional(first), Input.optional(next)))

    override suspend fun createAnnouncementComment(
        announcementId: String,
        comment: String,
        mentions: List<PostDetailsProps.SelectedMention>
    ): NetworkOperations.Result<CreateAnnouncementCommentMutation.Data> =
        apolloNetwork.mutate(CreateAnnouncementCommentMutation(announcementId, Input.optional(mentions.map { InputMention(it.length, it.offset, it.userId) }), comment))

    /**
     * Announcements use their own ReactionAnnouncement enum through safeValueOf, and ALL omits the
     * filter. Arguments go in the order ID, cursor, amount, filter, which differs from the comment
     * variant below.
     */
    override suspend fun getAnnouncementReactedMembers(
        announcementId: String,
        next: String?,
        filter: ReactionFilterType,
        amount: Int
    ): NetworkOperations.Result<GetAnnouncementReactedMembersQuery.Data> {
        val from = Input.optional(next)
        val reaction =
            if (filter == ReactionFilterType.ALL) Input.absent<ReactionAnnouncement>() else Input.optional(ReactionAnnouncement.safeValueOf(filter.name))
        return apolloNetwork.query(
            GetAnnouncementReactedMembersQuery(announcementId, from, amount, reaction)
        )
    }

    /**
     * Announcement comments map the filter to ReactionPost, not ReactionAnnouncement, and pass ID,
     * amount, cursor, filter in that order.
     */
    override suspend fun getAnnouncementCommentReactedMembers(
        announcementCommentId: String,
        next: String?,
        filter: ReactionFilterType,
        amount: Int
    ): NetworkOperations.Result<GetAnnouncementCommentReactedMembersQuery.Data> {
        val from = Input.optional(next)
        val reaction =
            if (filter == ReactionFilterType.ALL) Input.absent<ReactionPost>() else Input.optional(ReactionPost.safeValueOf(filter.name))
        return apolloNetwork.query(GetAnnouncementCommentReactedMembersQuery(announcementCommentId, amount, from, reaction))
    }

    override suspend fun deleteAnnouncementComment(commentId: String): NetworkOperations.Result<DeleteAnnouncementCommentMutation.Data> =
        apolloNetwork.mutate(DeleteAnnouncementCommentMutation(commentId))

    override suspend fun deleteAnnouncementCommentReply(commentId: String): NetworkOperations.Result<DeleteAnnouncementCommentReplyMutation.Data> =
        apolloNetwork.mutate(DeleteAnnouncementCommentReplyMutation(commentId))

    /**
     * Reactions on the announcement itself use ReactionAnnouncement, while reactions on
     * announcement comments below use ReactionPost.
     */
    override suspend fun reactAnnouncement(id: String, reaction: Reaction): NetworkOperations.Result<ReactAnnouncementMutation.Data> =
        apolloNetwork.mutate(ReactAnnouncementMutation(id, Input.optional(ReactionAnnouncement.safeValueOf(reaction.name))))

    override suspend fun removeAnnouncementReaction(id: String): NetworkOperations.Result<RemoveAnnouncementReactionMutation.Data> =
        apolloNetwork.mutate(RemoveAnnouncementReactionMutation(id))

    override suspend fun announcementCommentReplies(
        commentId: String,
        repliesEndCursor: String?,
        first: Int
    ): NetworkOperations.Result<GetAnnouncementCommentRepliesQuery.Data> =
        apolloNetwork.query(GetAnnouncementCommentRepliesQuery(commentId, first, Input.optional(repliesEndCursor)))

    override suspend fun createAnnouncementCommentReply(
        commentId: String,
        comment: String,
        mentions: List<PostDetailsProps.SelectedMention>
    ): NetworkOperations.Result<CreateAnnouncementCommentReplyMutation.Data> =
        apolloNetwork.mutate(CreateAnnouncementCommentReplyMutation(commentId, Input.optional(mentions.map { InputMention(it.length, it.offset, it.userId) }), comment))

    override suspend fun reactAnnouncementComment(id: String, reaction: Reaction): NetworkOperations.Result<ReactAnnouncementCommentMutation.Data> =
        apolloNetwork.mutate(ReactAnnouncementCommentMutation(id, Input.optional(ReactionPost.safeValueOf(reaction.name))))

    override suspend fun unreactAnnouncementComment(id: String): NetworkOperations.Result<UnreactAnnouncementCommentMutation.Data> =
        apolloNetwork.mutate(UnreactAnnouncementCommentMutation(id))

    /**
     * Like refreshMainData, this waits for the Firebase Installations ID with the blocking
     * Tasks.await while the mutation is built, so the same threading rule applies. The same string
     * literal is passed as the second argument.
     */
    override suspend fun markNewFeaturesAsSeen(): NetworkOperations.Result<NewFeaturesWereSeenMutation.Data> = apolloNetwork.mutate(
        NewFeaturesWereSeenMutation(Tasks.await(FirebaseInstallations.getInstance().id), "2.6.0")
    )
}
