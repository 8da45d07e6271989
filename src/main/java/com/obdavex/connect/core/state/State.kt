/*
 * Keeps the app's whole in-memory state as one object made of per-screen states and shared global
 * caches, and updates it in place from each dispatched ReduxAction. reduceAction first passes the
 * action to every sub-state's own reduce in field order. It then runs one else-if chain for
 * actions that must touch several sub-states at once. In that chain, query and mutation results
 * mostly go into the global member, event, network, comment and post caches, while screen states
 * receive ids, cursors, paging flags and loading flags. Every sub-state is a val, so readers keep
 * the same objects across actions.
 */
package com.obdavex.connect.core.state

import com.obdavex.connect.core.actions.AppRefreshFailed
import com.obdavex.connect.core.actions.CommentsLoaded
import com.obdavex.connect.core.actions.CommentsRefreshed
import com.obdavex.connect.core.actions.CurrentUserAuth0IdRetrieved
import com.obdavex.connect.core.actions.EditBioChanged
import com.obdavex.connect.core.actions.EditBioSaveLoading
import com.obdavex.connect.core.actions.EditPersonalBioOpened
import com.obdavex.connect.core.actions.EditProfileLoading
import com.obdavex.connect.core.actions.EditProfileOpened
import com.obdavex.connect.core.actions.EditProfileSaved
import com.obdavex.connect.core.actions.EditWorkBioOpened
import com.obdavex.connect.core.actions.LanguagesLoaded
import com.obdavex.connect.core.actions.MemberApprovedFriendRequest
import com.obdavex.connect.core.actions.MemberCanceledFriendRequest
import com.obdavex.connect.core.actions.MemberFriendRequestWasSent
import com.obdavex.connect.core.actions.MemberRejectedFriendRequest
import com.obdavex.connect.core.actions.MemberRemovedFromFriends
import com.obdavex.connect.core.actions.MemberReportPopupWasShown
import com.obdavex.connect.core.actions.MemberReported
import com.obdavex.connect.core.actions.MutualEventsAndQuestsFailed
import com.obdavex.connect.core.actions.MutualEventsFailedToLoad
import com.obdavex.connect.core.actions.MutualEventsLoaded
import com.obdavex.connect.core.actions.NetworkMembersLoaded
import com.obdavex.connect.core.actions.NetworkMembersOpened
import com.obdavex.connect.core.actions.NetworkMembersRefreshed
import com.obdavex.connect.core.actions.NetworksLoaded
import com.obdavex.connect.core.actions.NetworksRefreshing
import com.obdavex.connect.core.actions.NewScreenOpened
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.actions.NotificationCounterIncremented
import com.obdavex.connect.core.actions.PostDetailsLoaded
import com.obdavex.connect.core.actions.PostDetailsOpened
import com.obdavex.connect.core.actions.PostOpened
import com.obdavex.connect.core.actions.QuestsLoaded
import com.obdavex.connect.core.actions.StatusLoading
import com.obdavex.connect.core.actions.StatusSaved
import com.obdavex.connect.core.actions.UserBirthDateChanged
import com.obdavex.connect.core.actions.UserCityChanged
import com.obdavex.connect.core.actions.UserCountryChanged
import com.obdavex.connect.core.actions.UserDeviceIdReceived
import com.obdavex.connect.core.actions.UserFirstNameChanged
import com.obdavex.connect.core.actions.UserGenderChanged
import com.obdavex.connect.core.actions.UserLastNameChanged
import com.obdavex.connect.core.actions.UserLocationUpdated
import com.obdavex.connect.core.actions.UserProfileUpdated
import com.obdavex.connect.core.actions.UserShowAgeChanged
import com.obdavex.connect.core.actions.VideoSavedProgress
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcement_details.state.AnnouncementDetailsState
import com.obdavex.connect.features.announcements.state.AnnouncementsState
import com.obdavex.connect.features.announcements.state.GlobalAnnouncementsState
import com.obdavex.connect.features.audience_selection.state.AudienceSelectionState
import com.obdavex.connect.features.comments.state.AnnouncementCommentsState
import com.obdavex.connect.features.comments.state.EventCommentsState
import com.obdavex.connect.features.comments.state.GlobalCommentsState
import com.obdavex.connect.features.comments.state.PostCommentsState
import com.obdavex.connect.features.event_create.actions.CreateEventConferenceLinkChanged
import com.obdavex.connect.features.event_create.actions.CreateEventEndDateChanged
import com.obdavex.connect.features.event_create.actions.CreateEventEndTimeChanged
import com.obdavex.connect.features.event_create.actions.CreateEventFailed
import com.obdavex.connect.features.event_create.actions.CreateEventGalleryPhotoAdded
import com.obdavex.connect.features.event_create.actions.CreateEventLoading
import com.obdavex.connect.features.event_create.actions.CreateEventOpened
import com.obdavex.connect.features.event_create.actions.CreateEventStartDateChanged
import com.obdavex.connect.features.event_create.actions.CreateEventStartTimeChanged
import com.obdavex.connect.features.event_create.actions.CreateEventTextChanged
import com.obdavex.connect.features.event_create.actions.CreateEventTitleChanged
import com.obdavex.connect.features.event_create.actions.CreateEventUnsplashPhotoAdded
import com.obdavex.connect.features.event_create.actions.EditEventOpened
import com.obdavex.connect.features.event_create.graph.EditEventFailed
import com.obdavex.connect.features.event_create.graph.EditEventFinished
import com.obdavex.connect.features.event_create.graph.EditEventStarted
import com.obdavex.connect.features.event_create.state.CreateEventState
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlaceChosen
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlacedLoaded
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlacesOpened
import com.obdavex.connect.features.event_create_search_places.actions.SearchPlacesQueryCleared
import com.obdavex.connect.features.event_create_search_places.state.SearchPlacesState
import com.obdavex.connect.features.event_details.actions.EventAccepted
import com.obdavex.connect.features.event_details.actions.EventDescriptionExpanded
import com.obdavex.connect.features.event_details.actions.EventDetailsFromDeeplinkLoaded
import com.obdavex.connect.features.event_details.actions.EventDetailsOpenMembers
import com.obdavex.connect.features.event_details.actions.EventDetailsOpened
import com.obdavex.connect.features.event_details.actions.EventLoaded
import com.obdavex.connect.features.event_details.actions.EventRejected
import com.obdavex.connect.features.event_details.state.EventDetailsState
import com.obdavex.connect.features.event_image_source_picker.state.ImageSourcePickerState
import com.obdavex.connect.features.event_image_unsplash_confirm.state.UnsplashConfirmState
import com.obdavex.connect.features.event_invite_members.actions.MemberAddedToInvitation
import com.obdavex.connect.features.event_invite_members.actions.MemberRemovedFromInvitation
import com.obdavex.connect.features.event_invite_members.state.EventInviteesState
import com.obdavex.connect.features.event_invitees.actions.EventInviteesOpened
import com.obdavex.connect.features.event_members.actions.AcceptedMembersLoaded
import com.obdavex.connect.features.event_members.actions.AcceptedMembersSearchCleared
import com.obdavex.connect.features.event_members.actions.AcceptedMembersSearchLoaded
import com.obdavex.connect.features.event_members.actions.EventMembersOpened
import com.obdavex.connect.features.event_members.actions.InviteMembersFriendsLoaded
import com.obdavex.connect.features.event_members.actions.InviteMembersFriendsRefreshed
import com.obdavex.connect.features.event_members.actions.InviteMembersLoaded
import com.obdavex.connect.features.event_members.actions.InviteMembersLoadedMore
import com.obdavex.connect.features.event_members.actions.InviteMembersLoading
import com.obdavex.connect.features.event_members.actions.InviteMembersQueryCleared
import com.obdavex.connect.features.event_members.actions.InviteMembersQueryUpdated
import com.obdavex.connect.features.event_members.actions.InvitedMembersLoaded
import com.obdavex.connect.features.event_members.actions.InvitedMembersSearchCleared
import com.obdavex.connect.features.event_members.actions.InvitedMembersSearchLoaded
import com.obdavex.connect.features.event_members.actions.InvitedNetworksLoaded
import com.obdavex.connect.features.event_members.state.EventMembersPageState
import com.obdavex.connect.features.event_members.state.EventMembersState
import com.obdavex.connect.features.event_review.state.EventReviewState
import com.obdavex.connect.features.event_reviews.state.EventReviewsState
import com.obdavex.connect.features.events.state.EventsState
import com.obdavex.connect.features.events.state.GlobalEventsState
import com.obdavex.connect.features.events_calendar.actions.EventCalendarLoaded
import com.obdavex.connect.features.events_calendar.actions.EventCalendarRefreshed
import com.obdavex.connect.features.events_calendar.state.EventsCalendarState
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoriesLoadCalled
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoriesLoaded
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoryEventsLoaded
import com.obdavex.connect.features.events_discover.actions.DiscoverCategoryOpened
import com.obdavex.connect.features.events_discover.actions.DiscoverInvitedEventsLoaded
import com.obdavex.connect.features.events_discover.actions.DiscoverInvitedEventsOpened
import com.obdavex.connect.features.events_discover.actions.DiscoverStaticCategoryEventsLoaded
import com.obdavex.connect.features.events_discover.state.DiscoverEventsState
import com.obdavex.connect.features.events_list.state.EventsListState
import com.obdavex.connect.features.events_my.actions.AcceptedEventsLoaded
import com.obdavex.connect.features.events_my.actions.AcceptedEventsRefreshed
import com.obdavex.connect.features.events_my.actions.AcceptedEventsStartedLoading
import com.obdavex.connect.features.events_my.actions.EventsListHostingOpened
import com.obdavex.connect.features.events_my.actions.EventsListPastOpened
import com.obdavex.connect.features.events_my.actions.HostingEventsLoaded
import com.obdavex.connect.features.events_my.actions.PastEventsLoaded
import com.obdavex.connect.features.events_my.state.MyEventsState
import com.obdavex.connect.features.feed.actions.FeedPostReacted
import com.obdavex.connect.features.feed.actions.FeedPostReactedWithLike
import com.obdavex.connect.features.feed.actions.FeedPostRefreshed
import com.obdavex.connect.features.feed.actions.FeedVideoOpened
import com.obdavex.connect.features.feed.state.FeedState
import com.obdavex.connect.features.feed.state.GlobalFeedItemsState
import com.obdavex.connect.features.friend_requests.actions.FriendRequestNotificationLoaded
import com.obdavex.connect.features.friend_requests.actions.FriendRequestsLoaded
import com.obdavex.connect.features.friend_requests.actions.FriendRequestsRefreshed
import com.obdavex.connect.features.friends.friend_requests.state.FriendRequestsState
import com.obdavex.connect.features.friends.state.FriendsState
import com.obdavex.connect.features.friends_search.actions.SearchMembersOpened
import com.obdavex.connect.features.friends_search.actions.SearchMembersQueryCleared
import com.obdavex.connect.features.friends_search.state.FriendsSearchState
import com.obdavex.connect.features.instagram.actions.InstagramMediaRefreshed
import com.obdavex.connect.features.instagram.actions.InstagramProfileConnected
import com.obdavex.connect.features.instagram.actions.InstagramProfileDisconnected
import com.obdavex.connect.features.instagram.actions.InstagramStartedLoading
import com.obdavex.connect.features.instagram.state.InstagramState
import com.obdavex.connect.features.linkedin.state.LinkedinState
import com.obdavex.connect.features.location_change.state.LocationChangeState
import com.obdavex.connect.features.login_auth.actions.LoginEmailChanged
import com.obdavex.connect.features.login_auth.actions.LoginValidateData
import com.obdavex.connect.features.login_auth.actions.UserFailedLogin
import com.obdavex.connect.features.login_auth.actions.UserFailedSocialLogin
import com.obdavex.connect.features.login_auth.actions.UserStartedLogIn
import com.obdavex.connect.features.login_auth.state.LoginState
import com.obdavex.connect.features.login_reset_password.actions.LoginPasswordChanged
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordDialogShown
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordEmailChanged
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordSuccessful
import com.obdavex.connect.features.login_reset_password.actions.ResetPasswordTryFailed
import com.obdavex.connect.features.login_reset_password.state.ResetPasswordState
import com.obdavex.connect.features.main_activity.presenter.PROFILE
import com.obdavex.connect.features.main_activity.state.EVENTS
import com.obdavex.connect.features.main_activity.state.EVENTS_LIST
import com.obdavex.connect.features.main_activity.state.FEED
import com.obdavex.connect.features.main_activity.state.MEMBERS
import com.obdavex.connect.features.main_activity.state.MainState
import com.obdavex.connect.features.main_activity.state.NETWORKS
import com.obdavex.connect.features.members.GlobalMembersState
import com.obdavex.connect.features.members.actions.MembersMeetFriendsChanged
import com.obdavex.connect.features.members.actions.MembersMeetLocationSettingsUpdated
import com.obdavex.connect.features.members.actions.MembersMeetNetworkChanged
import com.obdavex.connect.features.members.actions.SearchFriendsLoaded
import com.obdavex.connect.features.members.actions.SearchFriendsOpened
import com.obdavex.connect.features.members.actions.SearchFriendsQueryCleared
import com.obdavex.connect.features.members.state.MembersState
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusChanged
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusOpened
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusSaved
import com.obdavex.connect.features.members_nearby.graph.DEFAULT_NEARME_RADIUS
import com.obdavex.connect.features.members_nearby.state.NearbyMembersState
import com.obdavex.connect.features.members_search.state.SearchMembersState
import com.obdavex.connect.features.mentions.state.MentionsState
import com.obdavex.connect.features.network_details.state.GlobalFeedsState
import com.obdavex.connect.features.network_details.state.GlobalTopicsState
import com.obdavex.connect.features.network_details.state.NetworkDetailsState
import com.obdavex.connect.features.network_info.state.NetworkInfoState
import com.obdavex.connect.features.networks.state.GlobalNetworkMembersState
import com.obdavex.connect.features.networks.state.GlobalNetworksState
import com.obdavex.connect.features.networks.state.NetworksState
import com.obdavex.connect.features.networks_list.state.NetworksListState
import com.obdavex.connect.features.networks_new.state.NewNetworksState
import com.obdavex.connect.features.notifications.state.GlobalNotificationsState
import com.obdavex.connect.features.notifications.state.NotificationsState
import com.obdavex.connect.features.post_create.actions.CreatePostFailed
import com.obdavex.connect.features.post_create.actions.CreatePostImageAdded
import com.obdavex.connect.features.post_create.actions.CreatePostImageRemoved
import com.obdavex.connect.features.post_create.actions.CreatePostLinkPreviewChanged
import com.obdavex.connect.features.post_create.actions.CreatePostLinkPreviewRemoved
import com.obdavex.connect.features.post_create.actions.CreatePostLoading
import com.obdavex.connect.features.post_create.actions.CreatePostPreviousMentionsRemoved
import com.obdavex.connect.features.post_create.actions.CreatePostShouldNotifyChanged
import com.obdavex.connect.features.post_create.actions.CreatePostTextChanged
import com.obdavex.connect.features.post_create.actions.CreatePostTitleChanged
import com.obdavex.connect.features.post_create.actions.EditPostOpened
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.features.post_details.state.PostDetailsState
import com.obdavex.connect.features.profile.add_profession.state.AddProfessionState
import com.obdavex.connect.features.profile.edit_bio.EditBioState
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleCustomTextChanged
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSearchQueryChanged
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSearchQueryCleared
import com.obdavex.connect.features.profile.edit_job.state.EditJobTitleState
import com.obdavex.connect.features.profile.edit_photo.state.EditPhotoState
import com.obdavex.connect.features.profile.edit_profile.state.EditProfileState
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState
import com.obdavex.connect.features.profile.multiple_selection.actions.UserAddedLanguage
import com.obdavex.connect.features.profile.multiple_selection.actions.UserRemovedLanguage
import com.obdavex.connect.features.profile.mutual_friends.MutualFriendsState
import com.obdavex.connect.features.reacted_members.state.ReactedMembersState
import com.obdavex.connect.features.telegram.actions.TelegramDisconnected
import com.obdavex.connect.features.telegram.actions.TelegramMembersLoaded
import com.obdavex.connect.features.telegram.actions.TelegramMembersRefreshed
import com.obdavex.connect.features.telegram.actions.TelegramNicknameChanged
import com.obdavex.connect.features.telegram.actions.TelegramNicknameSaveStarted
import com.obdavex.connect.features.telegram.actions.TelegramNicknameSaveSuccessful
import com.obdavex.connect.features.telegram.actions.TelegramQueryCleared
import com.obdavex.connect.features.telegram.actions.TelegramSearchMembersLoaded
import com.obdavex.connect.features.telegram.actions.TelegramSearchMembersLoadedMore
import com.obdavex.connect.features.telegram.state.ConnectTelegramState
import com.obdavex.connect.features.telegram.state.TelegramUsersListState
import com.obdavex.connect.features.topic_customization.state.TopicCustomizationState
import com.obdavex.connect.features.topic_selection.state.TopicSelectionState
import com.obdavex.connect.features.user_status.actions.UserStatusChanged
import com.obdavex.connect.features.user_status.actions.UserStatusCleared
import com.obdavex.connect.features.user_status.actions.UserStatusOpened
import com.obdavex.connect.features.user_status.state.UserStatusState
import com.obdavex.connect.features.video.actions.VideoCompressed
import com.obdavex.connect.features.video.actions.VideoCompressionFailed
import com.obdavex.connect.features.video.actions.VideoCompressionStarted
import com.obdavex.connect.features.video.actions.VideoRemoved
import com.obdavex.connect.features.video.state.FullscreenVideoState
import com.obdavex.connect.features.whats_new.state.WhatsNewState
import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.NetworkResponse

/**
 * Screen states and global caches sit side by side here, so a single action can update both in one
 * pass. Every field is created once with the State and never reassigned. reduceAction changes only
 * their contents.
 */
class State {
  val eventsState = EventsState()
  val discoverEventsState = DiscoverEventsState()
  val eventsCalendarState = EventsCalendarState()
  val myEventState = MyEventsState()
  val eventDetailsState = EventDetailsState()
  val eventMembersState = EventMembersState()
  /**
   * Accepted and invited event members use two separate EventMembersPageState objects. Clearing or
   * paging one, as the AcceptedMembers and InvitedMembers branches below do, leaves the other
   * untouched.
   */
  val eventAcceptedMembersState = EventMembersPageState()
  val eventInvitedMembersState = EventMembersPageState()
  val newEventState = CreateEventState()
  val searchPlacesState = SearchPlacesState()
  val eventInviteesState = EventInviteesState()
  val searchFriendsState = FriendsSearchState()
  val searchMembersState = SearchMembersState()
  val userStatusState = UserStatusState()
  val friendsState = FriendsState()
  val friendRequestsState = FriendRequestsState()
  val membersState = MembersState()
  val newPostState = CreatePostState()
  val mainState = MainState()
  val globalMemberDetailsState = GlobalMemberDetailsState()
  val feedState = FeedState()
  val notificationsState = NotificationsState()
  val reactedMembersState = ReactedMembersState()
  val networksState = NetworksState()
  val postDetailsState = PostDetailsState()
  val globalEventsState = GlobalEventsState()
  val mentionsState = MentionsState()
  val globalMembersState = GlobalMembersState()
  val globalNetworksState = GlobalNetworksState()
  val globalNotificationsState = GlobalNotificationsState()
  val globalCommentsState = GlobalCommentsState()
  val globalPostsState = GlobalFeedItemsState()
  val membersMeetState = NearbyMembersState()
  val networkMembers = GlobalNetworkMembersState()
  val networkDetailsState = NetworkDetailsState()
  val globalFeedsState = GlobalFeedsState()
  val fullscreenVideoState = FullscreenVideoState()
  val editProfileState = EditProfileState()
  val editBioState = EditBioState()
  val mutualFriendsState = MutualFriendsState()
  val eventsListState = EventsListState()
  val loginState = LoginState()
  val resetPasswordState = ResetPasswordState()
  val connectTelegramState = ConnectTelegramState()
  val telegramListState = TelegramUsersListState()
  val eventCommentsState = EventCommentsState()
  val postCommentsState = PostCommentsState()
  val instagramState = InstagramState()
  val linkedinState = LinkedinState()
  val editJobTitleState = EditJobTitleState()
  val announcementsState = AnnouncementsState()
  val globalAnnouncementsState = GlobalAnnouncementsState()
  val eventReviewState = EventReviewState()
  val announcementCommentsState = AnnouncementCommentsState()
  val eventReviewsState = EventReviewsState()
  val unsplashConfirmState = UnsplashConfirmState()
  val editPhotosState = EditPhotoState()
  val whatsNewState = WhatsNewState()
  val imageSourcePickerState = ImageSourcePickerState()
  val announcementDetailsState = AnnouncementDetailsState()
  val addProfessionState = AddProfessionState()
  val audienceSelectionState = AudienceSelectionState()
  val globalTopicsState = GlobalTopicsState()
  val selectTopicState = TopicSelectionState()
  val createTopicState = TopicCustomizationState()
  val networksListState = NetworksListState()
  val newNetworks = NewNetworksState()
  val locationChange = LocationChangeState()
  val networkInfoState = NetworkInfoState()

  /**
   * Applies one action to the whole store in two phases: the fan-out to each sub-state's reduce,
   * then the cross-state chain. It mutates in place and returns nothing, so callers read the
   * updated fields afterwards. Because the chain runs second, a field written by both a
   * sub-state's reduce and a chain branch for the same action ends with the chain's value.
   */
  fun reduceAction(action: ReduxAction) {
    // Every sub-state receives every action, of any type, not only actions from its own feature.
    // The calls run in field order. The apply form used on some lines calls the same reduce as the
    // plain form.
    eventsState.reduce(action)
    discoverEventsState.reduce(action)
    eventsCalendarState.reduce(action)
    myEventState.apply { reduce(action) }
    eventDetailsState.reduce(action)
    eventMembersState.reduce(action)
    eventAcceptedMembersState.reduce(action)
    eventInvitedMembersState.reduce(action)
    newEventState.apply { reduce(action) }
    searchPlacesState.apply { reduce(action) }
    eventInviteesState.apply { reduce(action) }
    searchFriendsState.reduce(action)
    searchMembersState.reduce(action)
    userStatusState.reduce(action)
    friendsState.apply { reduce(action) }
    friendRequestsState.reduce(action)
    membersState.reduce(action)
    newPostState.reduce(action)
    mainState.reduce(action)
    globalMemberDetailsState.reduce(action)
    feedState.reduce(action)
    notificationsState.reduce(action)
    networksState.reduce(action)
    postDetailsState.reduce(action)
    globalEventsState.apply { reduce(action) }
    mentionsState.reduce(action)
    globalMembersState.apply { reduce(action) }
    globalNetworksState.apply { reduce(action) }
    globalNotificationsState.reduce(action)
    globalCommentsState.reduce(action)
    globalPostsState.reduce(action)
    membersMeetState.reduce(action)
    networkMembers.reduce(action)
    fullscreenVideoState.reduce(action)
    editProfileState.reduce(action)
    editBioState.reduce(action)
    mutualFriendsState.reduce(action)
    eventsListState.apply { reduce(action) }
    loginState.reduce(action)
    resetPasswordState.reduce(action)
    connectTelegramState.reduce(action)
    telegramListState.reduce(action)
    eventCommentsState.reduce(action)
    postCommentsState.reduce(action)
    instagramState.reduce(action)
    linkedinState.reduce(action)
    editJobTitleState.reduce(action)
    announcementsState.reduce(action)
    globalAnnouncementsState.reduce(action)
    announcementCommentsState.reduce(action)
    reactedMembersState.reduce(action)
    eventReviewState.reduce(action)
    eventReviewsState.reduce(action)
    unsplashConfirmState.reduce(action)
    editPhotosState.reduce(action)
    whatsNewState.reduce(action)
    imageSourcePickerState.reduce(action)
    announcementDetailsState.reduce(action)
    addProfessionState.reduce(action)
    networkDetailsState.reduce(action)
    audienceSelectionState.reduce(action)
    globalTopicsState.reduce(action)
    selectTopicState.reduce(action)
    createTopicState.reduce(action)
    globalFeedsState.reduce(action)
    networksListState.reduce(action)
    newNetworks.reduce(action)
    locationChange.reduce(action)
    networkInfoState.reduce(action)

    // Only the first matching branch of this else-if chain runs. If an action's type satisfied two
    // of the is checks, only the earlier branch would apply. An action that matches no branch is
    // handled only by the fan-out above.
    if (action is MutualEventsLoaded) {
      with(action) {
        // Events and members from the mutual-events result go into the global caches before the
        // member's detail entry is touched. If memberDetails has no entry for userId, both safe
        // calls do nothing and only the caches change. Otherwise mutualEventsLoaded runs first and
        // the additional-info loading flag is cleared after it.
        globalEventsState.addEvents(queryResult)
        globalMembersState.addMember(queryResult)
        globalMemberDetailsState.memberDetails[userId]?.apply {
          mutualEventsLoaded(queryResult)
        }
        globalMemberDetailsState.memberDetails[userId]?.isAdditionalInfoLoading = false
      }
    } else if (action is MutualEventsFailedToLoad) {
      // A failed mutual-events load only stops that member's additional-info loading flag. Nothing
      // is added to any cache, and a missing detail entry makes this a no-op.
      globalMemberDetailsState.memberDetails[action.userId]?.isAdditionalInfoLoading = false
    } else if (action is MemberFriendRequestWasSent) {
      // Each friend-request mutation returns the updated member under its own field name, such as
      // inviteToPrimary or removeFromPrimary. That member replaces the cached one through
      // updateMember.
      globalMembersState.updateMember(action.queryResult.inviteToPrimary)
    } else if (action is MemberRemovedFromFriends) {
      globalMembersState.updateMember(action.queryResult.removeFromPrimary)
    } else if (action is MemberApprovedFriendRequest) {
      // Approve, reject and cancel also end a pending request, so the same returned member is
      // passed to friendRequestsState.friendRequestRemoved. Sending a request and removing a
      // friend leave the request list as it is.
      globalMembersState.updateMember(action.queryResult.approvePrimaryRequest)
      friendRequestsState.friendRequestRemoved(action.queryResult.approvePrimaryRequest)
    } else if (action is MemberRejectedFriendRequest) {
      globalMembersState.updateMember(action.queryResult.rejectPrimaryRequest)
      friendRequestsState.friendRequestRemoved(action.queryResult.rejectPrimaryRequest)
    } else if (action is MemberCanceledFriendRequest) {
      globalMembersState.updateMember(action.queryResult.cancelInviteToPrimary)
      friendRequestsState.friendRequestRemoved(action.queryResult.cancelInviteToPrimary)
    } else if (action is MemberReported) {
      // Reporting sets the success-popup flag on that member's detail entry, and
      // MemberReportPopupWasShown sets it back to false, so the popup is raised once per report.
      // With no detail entry for the userId, both branches do nothing.
      globalMemberDetailsState.memberDetails[action.userId]?.reportUserSuccessPopupShown(true)
    } else if (action is MemberReportPopupWasShown) {
      globalMemberDetailsState.memberDetails[action.userId]?.reportUserSuccessPopupShown(false)
    } else if (action is LanguagesLoaded) {
      // The list is cleared before refilling, so a second LanguagesLoaded replaces the languages
      // instead of duplicating them. map is used only for its side effect: each language's name
      // and the rawValue of its code become one LanguageResponse, appended in query order. For a
      // result with two languages, availableLanguages ends with exactly two entries.
      mainState.availableLanguages.clear()
      action.queryResult.languages.map {
        mainState.availableLanguages.add(
            MemberResponse.LanguageResponse(
                it.fragments.languageFragment.name,
                it.fragments.languageFragment.code.rawValue
            )
        )
      }
    } else if (action is EditWorkBioOpened) {
      // Work and personal bio editing share editBioState and differ only in isPersonal. Opening
      // either editor replaces the text with currentBio and resets the loading and changed flags.
      // isChanged then stays false until an EditBioChanged arrives.
      editBioState.isLoading = false
      editBioState.bio = action.currentBio
      editBioState.isPersonal = false
      editBioState.isChanged = false
    } else if (action is EditPersonalBioOpened) {
      editBioState.isLoading = false
      editBioState.bio = action.currentBio
      editBioState.isPersonal = true
      editBioState.isChanged = false
    } else if (action is EditBioChanged) {
      // Any edit marks the bio as changed, even when newBio equals the text the editor was opened
      // with.
      editBioState.bio = action.newBio
      editBioState.isChanged = true
    } else if (action is EditBioSaveLoading) {
      // In this chain, isLoading goes back to false only when one of the two bio editors is opened
      // again.
      editBioState.isLoading = true
    } else if (action is UserProfileUpdated) {
      // When the mutation returns no member fragment, the whole branch does nothing. Otherwise one
      // MemberResponse is both recorded as the current member and added to the global member
      // cache.
      action.mutationResult.updateProfile?.fragments?.memberFragment?.let {
        MemberResponse(it).apply {
          mainState.currentMemberId(this)
          globalMembersState.addMember(this)
        }
      }
    } else if (action is EditProfileOpened) {
      // The edit form is seeded from the cached current member, looked up by
      // mainState.currentMemberId. If the cache has no entry for that id, handleEditProfileOpened
      // receives null.
      editProfileState.handleEditProfileOpened(globalMembersState.members[mainState.currentMemberId])
    } else if (action is NetworksLoaded) {
      // A full network list replaces the previous one in four steps. The ids are cleared and the
      // no-connection flag is dropped. Then the networks go into the global cache, and their ids
      // are appended in edge order, so the list keeps the order of the result.
      networksState.clear()
      networksState.networksNoConnection(false)
      globalNetworksState.addNetworks(action.queryResult.networkList)
      action.queryResult.networkList.edges.forEach {
        networksState.ids.add(it.node.fragments.networkFragment.id)
      }
    } else if (action is AppRefreshFailed) {
      // A failed app refresh clears the networks no-connection flag, the same write that
      // NetworksRefreshing makes further down.
      networksState.networksNoConnection(false)
    } else if (action is NoInternetConnectionAction) {
      // Losing the connection is reported to three screens at once. For notifications, loading is
      // turned off together with setting the no-connection flag.
      eventsState.eventsNotConnected()
      networksState.networksNoConnection(true)
      notificationsState.notificationsLoading(isLoading = false)
      notificationsState.notificationsNoConnection(isNoConnection = true)
    } else if (action is EventAccepted) {
      // Accepting or rejecting returns the updated event, which replaces the cached one via
      // updateEvent. When the mutation returns no event fragment, nothing changes.
      action.mutationResult.acceptEvent?.fragments?.eventFragment?.let {
        globalEventsState.updateEvent(EventResponse(it))
      }
    } else if (action is EventRejected) {
      action.mutationResult.rejectEvent?.fragments?.eventFragment?.let {
        globalEventsState.updateEvent(EventResponse(it))
      }
    } else if (action is EventDescriptionExpanded) {
      eventDetailsState.isDescriptionExpanded = true
    } else if (action is EventDetailsOpened) {
      // Opening event details starts from an empty comment list, a zero count and a collapsed
      // description, with the new eventId set. No comments or count from a previously viewed event
      // remain until EventLoaded fills them again.
      eventDetailsState.comments = ArrayList()
      eventDetailsState.commentsCount = 0
      eventDetailsState.isDescriptionExpanded = false
      eventDetailsState.eventId = action.eventId
    } else if (action is CreateEventOpened) {
      // Starting a new event also blanks the event-details comments and count, besides resetting
      // the create form through createEventOpened.
      newEventState.createEventOpened()
      eventDetailsState.comments = ArrayList()
      eventDetailsState.commentsCount = 0
    } else if (action is CreateEventTitleChanged) {
      // Each create-form field change goes to its own CreateEventState setter. The conference link
      // is the only field written as a plain property.
      newEventState.onTitleChanged(action.newTitle)
    } else if (action is CreateEventTextChanged) {
      newEventState.onDescriptionChanged(action.newText)
    } else if (action is CreateEventStartDateChanged) {
      newEventState.startDateUpdated(action.newDate)
    } else if (action is CreateEventStartTimeChanged) {
      newEventState.startTimeUpdated(action.newTime)
    } else if (action is CreateEventEndDateChanged) {
      newEventState.endDateUpdated(action.newDate)
    } else if (action is CreateEventEndTimeChanged) {
      newEventState.endTimeUpdated(action.newTime)
    } else if (action is CreateEventConferenceLinkChanged) {
      newEventState.conferenceLink = action.newLink
    } else if (action is CreateEventLoading) {
      // CreateEventLoading and CreateEventFailed toggle the same flag through eventLoading, true
      // while saving and false after a failure.
      newEventState.eventLoading(true)
    } else if (action is CreateEventFailed) {
      newEventState.eventLoading(false)
    } else if (action is EventCalendarLoaded) {
      // A calendar page is appended in several steps. The loading flag is dropped, and the page's
      // events and members go into the global caches. Event ids are appended in edge order. The
      // cursor and hasNextPage are overwritten with this page's values, so the next request
      // continues after it. For example, a page of three events with hasNextPage false adds three
      // ids and stops further paging.
      with(action.queryResult.eventsCalendar.fragments.eventItemsFragment) {
        eventsCalendarState.eventsCalendarLoading(false)
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          eventsCalendarState.eventIds.add(it.node.fragments.eventFragment.id)
        }
        eventsCalendarState.endCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsCalendarState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is EventCalendarRefreshed) {
      // A refresh differs from EventCalendarLoaded only in clearing the calendar state first, so
      // the list holds just the first page of the new result.
      eventsCalendarState.clear()
      with(action.queryResult.eventsCalendar.fragments.eventItemsFragment) {
        eventsCalendarState.eventsCalendarLoading(false)
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          eventsCalendarState.eventIds.add(it.node.fragments.eventFragment.id)
        }
        eventsCalendarState.endCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsCalendarState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is AcceptedEventsStartedLoading) {
      myEventState.isLoading = true
    } else if (action is AcceptedEventsRefreshed) {
      // A refresh rebuilds all three my-events lists (accepted, hosting and past) from one query.
      // Everything is reset first: ids are cleared, cursors set to null and hasNextPage set to
      // false. A list that comes back empty therefore shows no stale ids and allows no further
      // paging.
      myEventState.clear()
      myEventState.isLoading = false
      myEventState.hostingEventIds.clear()
      myEventState.pastEventIds.clear()
      myEventState.pastEventsEndCursor = null
      myEventState.hostingEventsEndCursor = null
      myEventState.hostingEventsHasNextPage = false
      myEventState.pastEventsHasNextPage = false

      with(action.queryResult.acceptedEvents.fragments.eventItemsFragment) {
        // The hosting list comes from the myEvents part of the result and the past list from
        // pastEvents. All three parts feed the same global event and member caches before any ids
        // are stored.
        val myEventsFragment = action.queryResult.myEvents.fragments.eventItemsFragment
        val pastEventsFragment = action.queryResult.pastEvents.fragments.eventItemsFragment

        globalEventsState.addEvents(this)
        globalEventsState.addEvents(myEventsFragment)
        globalEventsState.addEvents(pastEventsFragment)

        globalMembersState.addMembers(this)
        globalMembersState.addMembers(myEventsFragment)
        globalMembersState.addMembers(pastEventsFragment)

        edges.forEach {
          myEventState.acceptedEventIds.add(it.node.fragments.eventFragment.id)
        }
        myEventState.acceptedEventsEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        myEventState.acceptedEventsHasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
        // Counts may be null in the result and fall back to 0. For instance, a null myEvents.count
        // gives myEventsAmount 0.
        myEventState.myEventsAmount = action.queryResult.myEvents.count ?: 0
        myEventState.pastEventsAmount = action.queryResult.pastEvents.count ?: 0

        myEventsFragment.edges.forEach {
          myEventState.hostingEventIds.add(it.node.fragments.eventFragment.id)
        }
        myEventState.hostingEventsEndCursor =
            myEventsFragment.pageInfo.fragments.pageInfoFragment.endCursor
        myEventState.hostingEventsHasNextPage =
          myEventsFragment.pageInfo.fragments.pageInfoFragment.hasNextPage

        pastEventsFragment.edges.forEach {
          myEventState.pastEventIds.add(it.node.fragments.eventFragment.id)
        }
        myEventState.pastEventsEndCursor =
            pastEventsFragment.pageInfo.fragments.pageInfoFragment.endCursor
        myEventState.pastEventsHasNextPage =
          pastEventsFragment.pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is AcceptedEventsLoaded) {
      // Loading more accepted events appends only to the accepted list and its cursor. The hosting
      // and past lists stay as they are, while both amounts are refreshed from this result.
      with(action.queryResult.acceptedEvents.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          myEventState.acceptedEventIds.add(it.node.fragments.eventFragment.id)
        }
        myEventState.acceptedEventsEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        myEventState.acceptedEventsHasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
        myEventState.myEventsAmount = action.queryResult.myEvents.count ?: 0
        myEventState.pastEventsAmount = action.queryResult.pastEvents.count ?: 0
      }
    } else if (action is EventsListHostingOpened) {
      // The shared events-list screen is pointed at the hosting data. eventsIds gets a new
      // ArrayList copy, so later appends to the screen list do not change hostingEventIds, and the
      // reverse holds too. That is why HostingEventsLoaded appends each id to both lists.
      eventsListState.eventEndCursor = myEventState.hostingEventsEndCursor
      eventsListState.hasNextPage = myEventState.hostingEventsHasNextPage
      eventsListState.eventsIds = ArrayList(myEventState.hostingEventIds)
      eventsListState.loadMore = action.loadMore
      eventsListState.type = EventsListState.EventListType.HostingEvents
    } else if (action is EventsListPastOpened) {
      // Same setup as for hosting events, but copied from the past-events ids, cursor and paging
      // flag.
      eventsListState.eventEndCursor = myEventState.pastEventsEndCursor
      eventsListState.hasNextPage = myEventState.pastEventsHasNextPage
      eventsListState.eventsIds = ArrayList(myEventState.pastEventIds)
      eventsListState.loadMore = action.loadMore
      eventsListState.type = EventsListState.EventListType.PastEvents
    } else if (action is HostingEventsLoaded) {
      // A further hosting page is written twice. It goes into myEventState, so the my-events
      // screen keeps its own ids and cursor. It also goes into eventsListState, so the open list
      // shows the same ids and continues from the same cursor.
      with(action.queryResult.myEvents.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          myEventState.hostingEventIds.add(it.node.fragments.eventFragment.id)
        }
        edges.forEach {
          eventsListState.eventsIds.add(it.node.fragments.eventFragment.id)
        }
        myEventState.hostingEventsEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        myEventState.hostingEventsHasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
        eventsListState.eventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsListState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is PastEventsLoaded) {
      // Past events follow the hosting branch: ids, cursor and paging flag go to both myEventState
      // and the shared events list.
      with(action.queryResult.pastEvents.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          myEventState.pastEventIds.add(it.node.fragments.eventFragment.id)
        }
        edges.forEach {
          eventsListState.eventsIds.add(it.node.fragments.eventFragment.id)
        }
        myEventState.pastEventsEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        myEventState.pastEventsHasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage

        eventsListState.eventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsListState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is DiscoverCategoriesLoadCalled) {
      discoverEventsState.isLoading = true
    } else if (action is DiscoverCategoriesLoaded) {
      // A discover load replaces the whole screen. Categories and invited ids are cleared, invited
      // events are cached and listed with their cursor and count, and each category is cached and
      // stored. A null discover leaves categories empty, and a category whose events are null adds
      // nothing.
      discoverEventsState.isLoading = false
      discoverEventsState.categories.clear()
      discoverEventsState.invitedEventIds.clear()
      with(action.queryResult.invitedEvents.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          discoverEventsState.invitedEventIds.add(it.node.fragments.eventFragment.id)
        }
        discoverEventsState.invitedEventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        discoverEventsState.invitedHasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
        discoverEventsState.invitedAmount = action.queryResult.invitedEvents.count ?: 0
      }
      action.queryResult.discover?.forEach {
        // addEvents receives a null fragment for a category without events, because of the
        // safe-call chain.
        globalEventsState.addEvents(it.fragments.categoryFragment.events?.fragments?.eventItemsFragment)
      }

      // Hosts of category events are written straight into the members map under their id,
      // replacing whatever was stored for that id, rather than going through addMembers.
      action.queryResult.discover?.forEach {
        it.fragments.categoryFragment.events?.fragments?.eventItemsFragment?.edges?.forEach { event ->
          globalMembersState.members[event.node.fragments.eventFragment.user.fragments.memberFragment.id] =
              MemberResponse(event.node.fragments.eventFragment.user.fragments.memberFragment)
        }
      }

      action.queryResult.discover?.let {
        // Each category is stored under its own id. If two categories share an id, putAll keeps
        // the later one.
        discoverEventsState.categories.putAll(it.map { category ->
          category.fragments.categoryFragment.id to DiscoverEventsState.CategoryState(
              category.fragments.categoryFragment
          )
        })
      }
    } else if (action is DiscoverInvitedEventsOpened) {
      // The list screen takes a copy of the invited ids along with their cursor and paging flag,
      // in the same way as the my-events openers.
      eventsListState.hasNextPage = discoverEventsState.invitedHasNextPage
      eventsListState.eventEndCursor = discoverEventsState.invitedEventEndCursor
      eventsListState.eventsIds = ArrayList(discoverEventsState.invitedEventIds)
      eventsListState.loadMore = action.loadMore
      eventsListState.type = EventsListState.EventListType.InvitedEvents
    } else if (action is DiscoverInvitedEventsLoaded) {
      // More invited events go to both discoverEventsState and the list screen, because after the
      // copy in DiscoverInvitedEventsOpened the two hold separate id lists.
      with(action.queryResult.invitedEvents.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          discoverEventsState.invitedEventIds.add(it.node.fragments.eventFragment.id)
        }
        edges.forEach {
          eventsListState.eventsIds.add(it.node.fragments.eventFragment.id)
        }
        discoverEventsState.invitedEventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        discoverEventsState.invitedHasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
        eventsListState.eventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsListState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is DiscoverCategoryOpened) {
      // The fields here are read from the category's entry in discoverEventsState. For an unknown
      // categoryId, the cursor is null and hasNextPage is false. The id list is empty and the type
      // is Dynamic with a null title, so the screen opens empty with no paging.
      eventsListState.eventEndCursor = discoverEventsState.categories[action.categoryId]?.eventsEndCursor
      eventsListState.hasNextPage = discoverEventsState.categories[action.categoryId]?.eventsHasNextPage ?: false
      eventsListState.eventsIds = ArrayList(discoverEventsState.categories[action.categoryId]?.eventsIds ?: ArrayList())
      eventsListState.loadMore = action.loadMore
      eventsListState.type = EventsListState.EventListType.Dynamic(discoverEventsState.categories[action.categoryId]?.title)
    } else if (action is DiscoverCategoryEventsLoaded) {
      // Category pages are appended only to the list screen's ids and cursor. This branch writes
      // nothing into discoverEventsState.categories.
      with(action.queryResult.eventsByCategory.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          eventsListState.eventsIds.add(it.node.fragments.eventFragment.id)
        }
        eventsListState.eventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsListState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is DiscoverStaticCategoryEventsLoaded) {
      // Special categories take the same append path as regular ones, reading
      // eventsBySpecialCategory instead.
      with(action.queryResult.eventsBySpecialCategory.fragments.eventItemsFragment) {
        globalEventsState.addEvents(this)
        globalMembersState.addMembers(this)
        edges.forEach {
          eventsListState.eventsIds.add(it.node.fragments.eventFragment.id)
        }

        eventsListState.eventEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
        eventsListState.hasNextPage = pageInfo.fragments.pageInfoFragment.hasNextPage
      }
    } else if (action is EventLoaded) {
      // The comment list is reset before the null check. A result without an event leaves an empty
      // comment list, while eventId and commentsCount keep their earlier values. With an event,
      // its host and the event itself are cached and the id and count are set.
      eventDetailsState.comments = ArrayList()
      action.queryResult.event?.fragments?.eventFragment?.let { event ->
        globalMembersState.addMember(MemberResponse(event.user.fragments.memberFragment))
        globalEventsState.addEvent(EventResponse(event))
        eventDetailsState.eventId = event.id
        eventDetailsState.commentsCount = event.commentsCount

        // Each comment's mentioned users and author are written into the members map before the
        // comments themselves are cached. Comment ids are then appended in edge order.
        action.queryResult.event.comments.fragments.eventComments
            .also { commentsFragment ->
              commentsFragment.edges.forEach {
                it.node.fragments.eventComment.mentions.forEach { mention ->
                  globalMembersState.members[mention.fragments.mentionsFragment.user.fragments.memberFragment.id] =
                      MemberResponse(mention.fragments.mentionsFragment.user.fragments.memberFragment)
                }
                globalMembersState.members[it.node.fragments.eventComment.user.fragments.memberFragment.id] =
                    MemberResponse(it.node.fragments.eventComment.user.fragments.memberFragment)
              }
              globalCommentsState.addComments(commentsFragment)
              eventDetailsState.comments.addAll(commentsFragment.edges.map { it.node.fragments.eventComment.id })
            }
      }
    } else if (action is EventDetailsFromDeeplinkLoaded) {
      // Same steps as EventLoaded, applied to the result of the deep-link query: the comments are
      // reset first, then the host, the event, the mentioned users, the authors and the comment
      // ids are stored.
      eventDetailsState.comments = ArrayList()
      action.queryResult.event?.fragments?.eventFragment?.let { event ->
        globalMembersState.addMember(MemberResponse(event.user.fragments.memberFragment))
        globalEventsState.addEvent(EventResponse(event))
        eventDetailsState.eventId = event.id
        eventDetailsState.commentsCount = event.commentsCount

        action.queryResult.event.comments.fragments.eventComments.also { comments ->
          comments.edges.forEach {
            it.node.fragments.eventComment.mentions.forEach { mention ->
              globalMembersState.members[mention.fragments.mentionsFragment.user.fragments.memberFragment.id] =
                  MemberResponse(mention.fragments.mentionsFragment.user.fragments.memberFragment)
            }
            globalMembersState.members[it.node.fragments.eventComment.user.fragments.memberFragment.id] =
                MemberResponse(it.node.fragments.eventComment.user.fragments.memberFragment)
          }
          globalCommentsState.addComments(comments)
          eventDetailsState.comments.addAll(comments.edges.map { it.node.fragments.eventComment.id })
        }
      }
    } else if (action is LoginEmailChanged) {
      loginState.setNewEmail(action.newEmail)
    } else if (action is UserStartedLogIn) {
      loginState.isLoading = true
    } else if (action is LoginPasswordChanged) {
      loginState.setNewPassword(action.newPassword)
    } else if (action is UserFailedLogin) {
      loginState.isLoading = false
      loginState.isFailed = true
    } else if (action is LoginValidateData) {
      // LoginValidateData runs validateData on whatever email and password the login state
      // currently holds.
      loginState.validateData()
    } else if (action is UserFailedSocialLogin) {
      loginState.isLoading = false
    } else if (action is ResetPasswordEmailChanged) {
      resetPasswordState.setNewEmail(action.newEmail)
    } else if (action is ResetPasswordTryFailed) {
      // A failed reset attempt re-runs validation on the entered email.
      resetPasswordState.validate()
    } else if (action is TelegramNicknameSaveStarted) {
      connectTelegramState.isLoading = true
    } else if (action is TelegramNicknameChanged) {
      connectTelegramState.setNickname(action.newNickname)
    } else if (action is TelegramNicknameSaveSuccessful) {
      // The connected and loading flags change even when the mutation returns no member. When it
      // does return one, that member is cached and made current.
      connectTelegramState.isConnected = true
      connectTelegramState.isLoading = false
      action.mutationResult.updateProfile?.fragments?.memberFragment
          ?.let {
            globalMembersState.addMember(MemberResponse(it))
            mainState.currentMemberId(MemberResponse(it))
          }
    } else if (action is ResetPasswordDialogShown) {
      // ResetPasswordSuccessful raises shouldShowDialog and ResetPasswordDialogShown lowers it
      // again, so the dialog is requested once per successful reset.
      resetPasswordState.shouldShowDialog = false
    } else if (action is ResetPasswordSuccessful) {
      resetPasswordState.shouldShowDialog = true
    } else if (action is CurrentUserAuth0IdRetrieved) {
      // The id stored here is read back as mainState.currentUserAuth0UserId when
      // EventMembersOpened is handled.
      mainState.currentUserAuth0UserId(action.auth0Id)
    } else if (action is NewScreenOpened) {
      // The bottom bar is shown only for the six destinations listed. For example, a
      // destinationName equal to FEED yields true, and any name outside the list yields false.
      mainState.bottomBarShown(
          action.destinationName in listOf(FEED, MEMBERS, EVENTS, PROFILE, EVENTS_LIST, NETWORKS)
      )
    } else if (action is UserLocationUpdated) {
      // The nearby screen's location settings are updated only when the returned member has a
      // location. The member is cached and made current either way, as long as the mutation
      // returned one.
      action.mutationResult.setLocation?.fragments?.memberFragment?.let {
        it.location?.let { newLocation ->
          membersMeetState.locationSettingsUpdated(
              MemberResponse.LocationResponse(newLocation.fragments.locationFragment)
          )
        }
        globalMembersState.addMember(MemberResponse(it))
        mainState.currentMemberId(MemberResponse(it))
      }
    } else if (action is UserFirstNameChanged) {
      // Each profile field edit goes to its own EditProfileState handler. Adding or removing a
      // language passes the whole LanguageResponse.
      editProfileState.handleFirstNameChanged(action.newFirstName)
    } else if (action is UserLastNameChanged) {
      editProfileState.handleLastNameChanged(action.newLastName)
    } else if (action is UserGenderChanged) {
      editProfileState.handleGenderChanged(action.newGender)
    } else if (action is UserShowAgeChanged) {
      editProfileState.handleShowMyAgeChanged(action.showMyAge)
    } else if (action is UserCityChanged) {
      editProfileState.handleCityChanged(action.newCity)
    } else if (action is UserCountryChanged) {
      editProfileState.handleCountryChanged(action.newCountry)
    } else if (action is UserBirthDateChanged) {
      editProfileState.handleBirthDateChanged(action.birthDate)
    } else if (action is UserAddedLanguage) {
      editProfileState.handleAddLanguage(action.languageResponse)
    } else if (action is UserRemovedLanguage) {
      editProfileState.handleRemoveLanguage(action.languageResponse)
    } else if (action is PostDetailsOpened) {
      // Opening a post clears the details state before the load for it arrives.
      postDetailsState.clear()
    } else if (action is PostDetailsLoaded) {
      // A null post changes nothing, not even mentions. Otherwise the post id is set and mentions
      // are cleared. The post's network is cached if it has one, and then the comments, the post
      // and the members are cached from the same result.
      action.queryResult.post?.let { post ->
        postDetailsState.setupPostId(post.fragments.postDetailsFragment.id)
        mentionsState.clear()

        post.fragments.postDetailsFragment.network?.let {
          globalNetworksState.addNetworks(listOf(NetworkResponse(it.fragments.networkFragment)))
        }

        with(action.queryResult) {
          globalCommentsState.addComments(this)
          globalPostsState.addNewPost(this)
          globalMembersState.addMembers(this)
        }
      }
    } else if (action is TelegramMembersLoaded) {
      // Pages from TelegramMembersLoaded are appended. Members are written into the cache by id
      // and their ids appended in edge order. endCursor is overwritten and loading stopped. No
      // hasNextPage flag is kept for this list.
      with(action.queryResult.members) {
        edges.forEach {
          globalMembersState.members[it.node.fragments.memberFragment.id] =
              MemberResponse(it.node.fragments.memberFragment)
        }
        edges.forEach {
          telegramListState.ids.add(it.node.fragments.memberFragment.id)
        }
        telegramListState.endCursor = pageInfo.fragments.pageInfoFragment.endCursor
        telegramListState.isLoading = false
      }
    } else if (action is TelegramMembersRefreshed) {
      // A refresh clears the ids first, so only the new first page remains; the rest matches
      // TelegramMembersLoaded.
      telegramListState.ids.clear()

      with(action.queryResult.members) {
        edges.forEach {
          globalMembersState.members[it.node.fragments.memberFragment.id] =
              MemberResponse(it.node.fragments.memberFragment)
        }
        edges.forEach {
          telegramListState.ids.add(it.node.fragments.memberFragment.id)
        }
        telegramListState.endCursor = pageInfo.fragments.pageInfoFragment.endCursor
        telegramListState.isLoading = false
      }
    } else if (action is TelegramDisconnected) {
      // Disconnecting resets the connected flag and the nickname whether or not the mutation
      // returned a member. Only the cache and current-member update depend on that result.
      action.mutationResult.updateProfile?.fragments?.memberFragment
          ?.let {
            globalMembersState.addMember(MemberResponse(it))
            mainState.currentMemberId(MemberResponse(it))
          }
      connectTelegramState.isConnected = false
      connectTelegramState.telegramNickname = ""
    } else if (action is TelegramSearchMembersLoaded) {
      // A new search replaces searchIds, while TelegramSearchMembersLoadedMore below appends to
      // them. Only searchEndCursor tracks paging for the search.
      telegramListState.searchIds.clear()
      with(action.queryResult.members) {
        edges.forEach {
          globalMembersState.members[it.node.fragments.memberFragment.id] =
              MemberResponse(it.node.fragments.memberFragment)
        }
        edges.forEach {
          telegramListState.searchIds.add(it.node.fragments.memberFragment.id)
        }
        telegramListState.searchEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
      }
    } else if (action is TelegramSearchMembersLoadedMore) {
      with(action.queryResult.members) {
        edges.forEach {
          globalMembersState.members[it.node.fragments.memberFragment.id] =
              MemberResponse(it.node.fragments.memberFragment)
        }
        edges.forEach {
          telegramListState.searchIds.add(it.node.fragments.memberFragment.id)
        }
        telegramListState.searchEndCursor = pageInfo.fragments.pageInfoFragment.endCursor
      }
    } else if (action is TelegramQueryCleared) {
      // Clearing the query resets the search text, the cursor and the result ids together, so the
      // next search starts from its first page.
      telegramListState.searchQuery = ""
      telegramListState.searchEndCursor = null
      telegramListState.searchIds.clear()
    } else if (action is MutualEventsAndQuestsFailed) {
      // Same effect as MutualEventsFailedToLoad: only that member's additional-info loading flag
      // is cleared, and a missing detail entry means nothing happens.
      globalMemberDetailsState.memberDetails[action.userId]?.apply {
        isAdditionalInfoLoading = false
      }
    } else if (action is QuestsLoaded) {
      globalMemberDetailsState.memberDetails[action.userId]?.apply {
        // questsLoaded receives a null fragment when the user or its quests are missing. With no
        // detail entry for userId, nothing happens.
        questsLoaded(action.queryResult.user?.quests?.fragments?.questsFragment)
      }
    } else if (action is NotificationCounterIncremented) {
      feedState.incrementNotificationCounter()
    } else if (action is NetworkMembersOpened) {
      // Records which network's member list is now shown.
      networkMembers.openNetworkMembers(action.id)
    } else if (action is NetworkMembersRefreshed) {
      // A refresh clears that network's stored members before adding the new page, while
      // NetworkMembersLoaded appends. In both cases, users are cached globally before the
      // per-network list is filled.
      networkMembers.clearNetworkMembers(action.networkId)
      with(action.members) {
        globalMembersState.addMembers(network.users)
        networkMembers.addMembers(this)
      }
    } else if (action is NetworkMembersLoaded) {
      with(action.members) {
        globalMembersState.addMembers(network.users)
        networkMembers.addMembers(this)
      }
    } else if (action is EditEventStarted) {
      // EditEventStarted and EditEventFailed toggle newEventState.isLoading. In this chain,
      // EditEventFinished only writes the edited event into the global cache.
      newEventState.isLoading = true
    } else if (action is EditEventFailed) {
      newEventState.isLoading = false
    } else if (action is EditEventFinished) {
      globalEventsState.updateEvent(action.eventResponse)
    } else if (action is CommentsLoaded) {
      // Loaded comments and their authors are cached. The post's comment count in the post cache
      // is set to commentsCount, and postDetailsState receives the page.
      globalCommentsState.addComments(action.commentsResponse)
      globalMembersState.addMembers(action.commentsResponse)
      globalPostsState.updateCommentsAmount(
          action.commentsResponse.id,
          action.commentsResponse.commentsCount
      )
      postDetailsState.commentsLoaded(action.commentsResponse)
    } else if (action is CommentsRefreshed) {
      // Runs the same steps as CommentsLoaded after commentsCleared, so the details list restarts
      // from the new page.
      postDetailsState.commentsCleared()
      globalCommentsState.addComments(action.commentsResponse)
      globalMembersState.addMembers(action.commentsResponse)
      globalPostsState.updateCommentsAmount(
          action.commentsResponse.id,
          action.commentsResponse.commentsCount
      )
      postDetailsState.commentsLoaded(action.commentsResponse)
    } else if (action is VideoCompressionStarted) {
      // Compression start and failure both reset progress to 0.0 and differ only in isCompressing.
      // A compressed video is attached by its path through editVideoAdded.
      newPostState.editVideoProgressing(progress = 0.0, isCompressing = true)
    } else if (action is VideoCompressionFailed) {
      newPostState.editVideoProgressing(progress = 0.0, isCompressing = false)
    } else if (action is VideoCompressed) {
      newPostState.editVideoAdded(action.videoPath)
    } else if (action is VideoRemoved) {
      newPostState.editPostRemoveVideo()
    } else if (action is CreatePostShouldNotifyChanged) {
      newPostState.shouldNotifyUsers = action.notify
    } else if (action is CreatePostPreviousMentionsRemoved) {
      // Previous mentions are replaced by a new empty LinkedHashMap rather than cleared in place.
      newPostState.previousMentions = LinkedHashMap()
    } else if (action is CreatePostLoading) {
      newPostState.isLoading = true
    } else if (action is CreatePostFailed) {
      newPostState.isLoading = false
    } else if (action is PostOpened) {
      // Opening a post by id sets the id and clears mentions, as PostDetailsLoaded does for a
      // loaded post.
      postDetailsState.setupPostId(action.postId)
      mentionsState.clear()
    } else if (action is FeedVideoOpened) {
      fullscreenVideoState.fullscreenVideoUrlChanged(action.videoUrl)
    } else if (action is VideoSavedProgress) {
      fullscreenVideoState.updatePosition(action.videoState)
    } else if (action is FeedPostReacted) {
      // Reactions change the cached post directly. FeedPostReactedWithLike passes only the postId
      // to changeLikeStatus.
      globalPostsState.changeReaction(action.postId, action.reaction)
    } else if (action is FeedPostReactedWithLike) {
      globalPostsState.changeLikeStatus(action.postId)
    } else if (action is FeedPostRefreshed) {
      // A refreshed post is cached in the same order as in PostDetailsLoaded: comments, then the
      // post, then its members.
      globalCommentsState.addComments(action.post)
      globalPostsState.addNewPost(action.post)
      globalMembersState.addMembers(action.post)
    } else if (action is FriendRequestsRefreshed) {
      // A refresh clears the requests before adding, while FriendRequestsLoaded appends. Members
      // go into the global cache before the request list refers to them.
      friendRequestsState.clear()
      globalMembersState.addMembers(action.friendRequests)
      friendRequestsState.friendRequestsLoaded(action.friendRequests)
    } else if (action is FriendRequestsLoaded) {
      globalMembersState.addMembers(action.friendRequests)
      friendRequestsState.friendRequestsLoaded(action.friendRequests)
    } else if (action is StatusLoading) {
      userStatusState.currentStatusLoading(true)
    } else if (action is StatusSaved) {
      // currentStatusLoading(false) runs only inside the let, that is, when the mutation returned
      // a member. That member is then cached and made current.
      action.mutationResult.updateProfile?.fragments?.memberFragment?.let {
        MemberResponse(it)
            .apply {
              userStatusState.currentStatusLoading(false)
              globalMembersState.addMember(this)
              mainState.currentMemberId(this)
            }
      }
    } else if (action is EditProfileLoading) {
      editProfileState.handleLoadingChanged(true)
    } else if (action is EditProfileSaved) {
      // The mutation result itself is the member fragment here; a null result changes nothing.
      action.mutationResult?.let {
        MemberResponse(it).apply {
          mainState.currentMemberId(this)
          globalMembersState.addMember(this)
        }
      }
    } else if (action is UserDeviceIdReceived) {
      // The received id is stored as the current user's token through currentUserFirebaseToken.
      mainState.currentUserFirebaseToken(action.id)
    } else if (action is FriendRequestNotificationLoaded) {
      // A friend-request notification with a user raises the notification counter, caches the
      // sender and adds the sender to the pending requests. Without a user, nothing changes.
      action.queryResult.user?.fragments?.memberFragment?.let {
        MemberResponse(it)
            .apply {
              feedState.incrementNotificationCounter()
              globalMembersState.addMember(this)
              friendRequestsState.newFriendRequestAdded(this)
            }
      }
    } else if (action is CreateEventGalleryPhotoAdded) {
      newEventState.eventPhotoAdded(action.photoPath)
    } else if (action is CreateEventUnsplashPhotoAdded) {
      newEventState.eventUnsplashPhotoAdded(action.imageUrl)
    } else if (action is EditEventOpened) {
      // Editing reuses the create-event state, handing it the event being edited.
      newEventState.editEventOpened(action.event)
    } else if (action is SearchPlacesOpened) {
      searchPlacesState.searchPlacesOpened()
    } else if (action is SearchPlacedLoaded) {
      // Loaded places are stored together with the search text that produced them.
      searchPlacesState.searchPlacesLoaded(action.places, action.searchText)
    } else if (action is SearchPlaceChosen) {
      // Choosing a place sets both the event location and its time zone from the same action.
      newEventState.locationUpdated(action.place)
      newEventState.editEventTimeZoneChanged(action.timezoneId)
    } else if (action is SearchPlacesQueryCleared) {
      searchPlacesState.clearQuery()
    } else if (action is EventDetailsOpenMembers) {
      // Both openers record the event id. EventInviteesOpened also starts loading and passes the
      // ids of networks already invited.
      eventInviteesState.inviteMembersEventIdUpdated(action.eventId)
    } else if (action is EventInviteesOpened) {
      eventInviteesState.isLoading = true
      eventInviteesState.inviteMembersEventIdUpdated(action.eventId)
      eventInviteesState.inviteMembersOpened(action.invitedNetworkIds)
    } else if (action is EventMembersOpened) {
      // Opening event members resets both page states. It passes the event plus the current user's
      // id stored by CurrentUserAuth0IdRetrieved.
      eventMembersState.eventMembersOpened(action.eventResponse, mainState.currentUserAuth0UserId)
      eventAcceptedMembersState.eventMembersOpened()
      eventInvitedMembersState.eventMembersOpened()
    } else if (action is AcceptedMembersSearchCleared) {
      eventAcceptedMembersState.searchCleared()
    } else if (action is AcceptedMembersSearchLoaded) {
      // A null endCursor marks the first page of a search, so earlier results are cleared before
      // adding; with a cursor, the page is appended. The same rule holds for the three member-page
      // branches below.
      if (action.endCursor == null) eventAcceptedMembersState.searchCleared()

      globalMembersState.addMembers(action.acceptedMembersResponse.event.acceptedUsers)
      eventAcceptedMembersState.searchMembersLoaded(
          membersLoaded = action.acceptedMembersResponse.event.acceptedUsers,
          newQuery = action.query
      )
    } else if (action is AcceptedMembersLoaded) {
      // For example, AcceptedMembersLoaded with endCursor null clears the list, then shows the
      // first page with acceptedUsersCount as the total. The next call, carrying that page's
      // cursor, appends.
      if (action.endCursor == null) eventAcceptedMembersState.membersCleared()

      globalMembersState.addMembers(action.acceptedMembersResponse.event.acceptedUsers)
      eventAcceptedMembersState.membersLoaded(
          membersLoaded = action.acceptedMembersResponse.event.acceptedUsers,
          membersCount = action.acceptedMembersResponse.event.acceptedUsersCount
      )
    } else if (action is InvitedMembersSearchCleared) {
      eventInvitedMembersState.searchCleared()
    } else if (action is InvitedMembersSearchLoaded) {
      if (action.endCursor == null) eventInvitedMembersState.searchCleared()

      globalMembersState.addMembers(action.invitedMembersResponse.event.invitedUsers)
      eventInvitedMembersState.searchMembersLoaded(
          membersLoaded = action.invitedMembersResponse.event.invitedUsers,
          newQuery = action.query
      )
    } else if (action is InvitedMembersLoaded) {
      if (action.endCursor == null) eventInvitedMembersState.membersCleared()

      globalMembersState.addMembers(action.invitedMembersResponse.event.invitedUsers)
      eventInvitedMembersState.membersLoaded(
          membersLoaded = action.invitedMembersResponse.event.invitedUsers,
          membersCount = action.invitedMembersResponse.event.invitedUsersCount
      )
    } else if (action is InvitedNetworksLoaded) {
      // Invited networks are replaced, not appended: the old ones are cleared, the new ones cached
      // globally, then loaded into the event members state.
      eventMembersState.invitedEventNetworksCleared()

      globalNetworksState.addNetworks(action.invitedNetworksResponse.event.invitedNetworks)
      eventMembersState.invitedNetworksLoaded(action.invitedNetworksResponse)
    } else if (action is InviteMembersQueryUpdated) {
      eventInviteesState.queryUpdated(action.newQuery)
    } else if (action is InviteMembersQueryCleared) {
      eventInviteesState.queryCleared()
    } else if (action is InviteMembersLoading) {
      eventInviteesState.inviteMembersLoading(true)
    } else if (action is InviteMembersLoaded) {
      // A new invite search stops loading and replaces the items, while InviteMembersLoadedMore
      // appends. Friends follow the same replace-then-append pattern, using friendsCleared.
      eventInviteesState.inviteMembersLoading(false)
      eventInviteesState.itemsCleared()
      globalMembersState.addMembers(action.membersResponse)
      eventInviteesState.membersLoaded(action.membersResponse)
    } else if (action is InviteMembersLoadedMore) {
      globalMembersState.addMembers(action.membersResponse)
      eventInviteesState.membersLoaded(action.membersResponse)
    } else if (action is InviteMembersFriendsRefreshed) {
      eventInviteesState.inviteMembersLoading(false)
      eventInviteesState.friendsCleared()
      globalMembersState.addMembers(action.friendsResponse)
      eventInviteesState.friendsLoaded(action.friendsResponse)
    } else if (action is InviteMembersFriendsLoaded) {
      globalMembersState.addMembers(action.friendsResponse)
      eventInviteesState.friendsLoaded(action.friendsResponse)
    } else if (action is MemberAddedToInvitation) {
      // Members picked or unpicked for the invitation are tracked only in eventInviteesState.
      eventInviteesState.memberAdded(action.member)
    } else if (action is MemberRemovedFromInvitation) {
      eventInviteesState.memberRemovedFromInvites(action.member)
    } else if (action is SearchMembersQueryCleared) {
      searchMembersState.clearQuery()
    } else if (action is CreatePostTextChanged) {
      newPostState.editPostTextChanged(action.newText)
    } else if (action is CreatePostTitleChanged) {
      newPostState.editPostTitleChanged(action.newTitle)
    } else if (action is CreatePostLinkPreviewRemoved) {
      newPostState.linkPreviewRemoved()
    } else if (action is CreatePostLinkPreviewChanged) {
      newPostState.changeLinkPreview(action.preview)
    } else if (action is CreatePostImageRemoved) {
      newPostState.editPostRemoveImage()
    } else if (action is CreatePostImageAdded) {
      newPostState.editPhotoAdded(action.photoPath)
    } else if (action is EditPostOpened) {
      // Mentions are cleared before the existing post is opened, so mentions from an earlier post
      // are not carried into this edit.
      mentionsState.clear()
      newPostState.openExistingPost(action.post)
    } else if (action is SearchFriendsOpened) {
      searchFriendsState.searchFriendsOpened()
    } else if (action is SearchFriendsQueryCleared) {
      searchFriendsState.clearQuery()
    } else if (action is SearchFriendsLoaded) {
      // Found friends are cached before the search state stores them together with the query they
      // answer.
      globalMembersState.addMembers(action.friends)
      searchFriendsState.friendsSearchLoaded(action.friends, action.query)
    } else if (action is UserStatusOpened) {
      // The status editor starts from the cached current member's status, or from null if that
      // member or status is missing.
      userStatusState.editStatusOpened(globalMembersState.members[mainState.currentMemberId]?.status)
    } else if (action is UserStatusChanged) {
      userStatusState.currentStatusChanged(action.newStatus)
    } else if (action is UserStatusCleared) {
      userStatusState.statusCleared()
    } else if (action is MembersMeetLocationSettingsUpdated) {
      membersMeetState.locationSettingsUpdated(action.location)
    } else if (action is MembersMeetFriendsChanged) {
      // Toggles close-friends availability; the action carries no value, so the new setting
      // depends only on the current one.
      membersMeetState.currentCloseFriendsAvailabilityChanged()
    } else if (action is MembersMeetNetworkChanged) {
      membersMeetState.currentNetworkAvailabilityChanged(action.networkId)
    } else if (action is SearchMembersOpened) {
      // Member search is opened first and then scoped to action.networkId.
      searchMembersState.searchMembersOpened()
      searchMembersState.searchMembersNetworkId(action.networkId)
    } else if (action is NetworksRefreshing) {
      networksState.networksNoConnection(false)
    } else if (action is InstagramStartedLoading) {
      instagramState.isLoading = true
    } else if (action is NearbyRadiusOpened) {
      // The radius picker starts from the current member's saved radius. If the member is not
      // cached or has no radius, DEFAULT_NEARME_RADIUS is used.
      membersMeetState.currentRadius =
          globalMembersState.members[mainState.currentMemberId]?.nearMeRadius ?: DEFAULT_NEARME_RADIUS
    } else if  (action is NearbyRadiusChanged) {
      membersMeetState.currentRadius = action.newRadius
    } else if (action is NearbyRadiusSaved) {
      action.mutationResult.updateProfile?.fragments?.memberFragment
          ?.let {
            MemberResponse(it)
                .apply {
                  mainState.currentMemberId(this)
                  globalMembersState.addMember(this)
                  // After saving, the radius is taken from the returned member and falls back to 0
                  // when nearMeRadius is null. The nearby members value is then copied with
                  // isLoading true while its other fields are kept.
                  membersMeetState.currentRadius = it.nearMeRadius ?: 0
                  membersMeetState.members = membersMeetState.members.copy(isLoading = true)
                }
          }
    } else if (action is InstagramMediaRefreshed) {
      // Each of the three Instagram branches caches the returned member and makes it current, but
      // they set different flags. A media refresh clears token-expired. Connecting also stops
      // loading, and disconnecting stops loading and marks the token expired. A null member leaves
      // every flag unchanged.
      action.mutationResult.updateProfile?.fragments?.memberFragment
          ?.let {
            MemberResponse(it)
                .apply {
                  mainState.currentMemberId(this)
                  globalMembersState.addMember(this)
                  instagramState.isInstagramTokenExpired = false
                }
          }
    } else if (action is InstagramProfileConnected) {
      action.mutationResult.updateProfile?.fragments?.memberFragment
          ?.let {
            MemberResponse(it)
                .apply {
                  mainState.currentMemberId(this)
                  globalMembersState.addMember(this)
                  instagramState.isLoading = false
                  instagramState.isInstagramTokenExpired = false
                }
          }
    } else if (action is InstagramProfileDisconnected) {
      action.mutationResult.updateProfile?.fragments?.memberFragment
          ?.let {
            MemberResponse(it)
                .apply {
                  mainState.currentMemberId(this)
                  globalMembersState.addMember(this)
                  instagramState.isLoading = false
                  instagramState.isInstagramTokenExpired = true
                }
          }
    } else if (action is JobTitleSearchQueryChanged) {
      // Job title search text and a custom job title are stored as separate fields, so clearing
      // the query leaves customJobTitle as it was.
      editJobTitleState.query = action.newQuery
    } else if (action is JobTitleSearchQueryCleared) {
      editJobTitleState.query = ""
    } else if (action is JobTitleCustomTextChanged) {
      editJobTitleState.customJobTitle = action.customJobTitle
    }
  }
}
