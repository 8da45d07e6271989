/*
 * Runs the app's central action loop and holds the objects that take part in it. dispatch puts
 * actions from any caller into an unbounded channel. A single coroutine on the Default dispatcher
 * takes them out in send order and passes each one to a Store built from State and the middleware
 * set. The Store's callback makes every active presenter present again. The class also holds the
 * injected service operations and the platform operations that the UI registers later through the
 * register methods, plus presenters created up front that all share this instance. Reads go
 * through readState, which logout rebuilds, and handleErrors turns failed network results into
 * toasts, queued actions or a logout.
 */
package com.obdavex.connect.core

import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.actions.NoInternetConnectionAction
import com.obdavex.connect.core.actions.NotificationCounterIncremented
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.base.SingleLiveEvent
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.ActivityOperations
import com.obdavex.connect.core.operations.AuthOperations
import com.obdavex.connect.core.operations.DialogOperations
import com.obdavex.connect.core.operations.GooglePlacesOperations
import com.obdavex.connect.core.operations.ImageFileOperations
import com.obdavex.connect.core.operations.InstagramOperations
import com.obdavex.connect.core.operations.IntentOperations
import com.obdavex.connect.core.operations.LinkedinOperations
import com.obdavex.connect.core.operations.LocationOperations
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.core.operations.NotificationOperations
import com.obdavex.connect.core.operations.RoutingOperations
import com.obdavex.connect.core.operations.StorageOperations
import com.obdavex.connect.core.operations.TimeZoneOperations
import com.obdavex.connect.core.operations.VideoFileOperations
import com.obdavex.connect.core.state.State
import com.obdavex.connect.core.state.StateRead
import com.obdavex.connect.features.announcement_details.middlewares.AnnouncementDetailsMiddleware
import com.obdavex.connect.features.announcement_details.presenter.AnnouncementDetailsPresenter
import com.obdavex.connect.features.announcements.middlewares.AnnouncementsMiddleware
import com.obdavex.connect.features.announcements.presenter.AnnouncementsPresenter
import com.obdavex.connect.features.audience_networks.presenter.AudienceNetworksPresenter
import com.obdavex.connect.features.audience_selection.middlewares.AudienceSelectionMiddleware
import com.obdavex.connect.features.audience_selection.presenter.AudienceSelectionPresenter
import com.obdavex.connect.features.comments.middlewares.AnnouncementCommentsMiddleware
import com.obdavex.connect.features.comments.middlewares.EventCommentsMiddleware
import com.obdavex.connect.features.comments.middlewares.PostCommentsMiddleware
import com.obdavex.connect.features.comments.presenter.AnnouncementCommentsPresenter
import com.obdavex.connect.features.comments.presenter.EventCommentsPresenter
import com.obdavex.connect.features.comments.presenter.PostCommentsPresenter
import com.obdavex.connect.features.event_create.presenter.CreateEventPresenter
import com.obdavex.connect.features.event_create_search_places.presenter.SearchPlacesPresenter
import com.obdavex.connect.features.event_details.middlewares.EventDetailsMiddleware
import com.obdavex.connect.features.event_details.presenter.EventDetailsPresenter
import com.obdavex.connect.features.event_image_source_picker.middleware.ImageSourcePickerMiddleware
import com.obdavex.connect.features.event_image_source_picker.presenter.ImageSourcePickerPresenter
import com.obdavex.connect.features.event_image_unsplash_confirm.middlewares.UnsplashConfirmMiddleware
import com.obdavex.connect.features.event_image_unsplash_confirm.presenter.UnsplashConfirmPresenter
import com.obdavex.connect.features.event_invite_members.middlewares.EventInviteMembersMiddleware
import com.obdavex.connect.features.event_invite_members.presenter.InviteMembersPresenter
import com.obdavex.connect.features.event_invite_networks.middlewares.InviteNetworksMiddleware
import com.obdavex.connect.features.event_invite_networks.presenter.InviteNetworksPresenter
import com.obdavex.connect.features.event_invitees.presenter.EventInviteesPresenter
import com.obdavex.connect.features.event_members.presenter.EventMembersPresenter
import com.obdavex.connect.features.event_review.middleware.EventReviewMiddleware
import com.obdavex.connect.features.event_review.presenter.EventReviewPresenter
import com.obdavex.connect.features.event_reviews.middlewares.EventReviewsMiddleware
import com.obdavex.connect.features.event_reviews.presenter.EventReviewsPresenter
import com.obdavex.connect.features.events.presenter.EventsPresenter
import com.obdavex.connect.features.events_calendar.middlewares.EventsCalendarMiddleware
import com.obdavex.connect.features.events_calendar.presenter.EventsCalendarPresenter
import com.obdavex.connect.features.events_discover.middlewares.DiscoverEventsMiddleware
import com.obdavex.connect.features.events_discover.presenter.DiscoverEventsPresenter
import com.obdavex.connect.features.events_list.middlewares.EventsListMiddleware
import com.obdavex.connect.features.events_list.presenter.EventsListPresenter
import com.obdavex.connect.features.events_my.middlewares.MyEventsMiddleware
import com.obdavex.connect.features.events_my.presenter.MyEventsPresenter
import com.obdavex.connect.features.feed.middleware.FeedMiddleware
import com.obdavex.connect.features.feed.presenter.FeedPresenter
import com.obdavex.connect.features.friend_requests.presenter.FriendRequestsPresenter
import com.obdavex.connect.features.friends.middleware.FriendsMiddleware
import com.obdavex.connect.features.friends.presenter.FriendsPresenter
import com.obdavex.connect.features.friends_search.presenter.SearchFriendsPresenter
import com.obdavex.connect.features.instagram.presenter.InstagramPresenter
import com.obdavex.connect.features.instagram.ui.InitialInstagramProps
import com.obdavex.connect.features.introductions.presenter.IntroductionsPresenter
import com.obdavex.connect.features.linkedin.presenter.LinkedinPresenter
import com.obdavex.connect.features.linkedin.ui.InitialLinkedinProps
import com.obdavex.connect.features.location_change.middlewares.LocationChangeMiddleware
import com.obdavex.connect.features.location_change.presenter.LocationChangePresenter
import com.obdavex.connect.features.login_auth.middlewares.LoginMiddleware
import com.obdavex.connect.features.login_auth.presenter.LoginPresenter
import com.obdavex.connect.features.login_reset_password.presenter.ResetPasswordPresenter
import com.obdavex.connect.features.main_activity.middlewares.MainMiddleware
import com.obdavex.connect.features.main_activity.presenter.MainPresenter
import com.obdavex.connect.features.members.middlewares.MembersMiddleware
import com.obdavex.connect.features.members.presenter.MembersPresenter
import com.obdavex.connect.features.members_list.presenter.NetworkMembersPresenter
import com.obdavex.connect.features.members_nearby.middleware.NearbyMiddleware
import com.obdavex.connect.features.members_nearby.presenter.NearbyMembersPresenter
import com.obdavex.connect.features.members_search.middlewares.SearchMembersMiddleware
import com.obdavex.connect.features.members_search.presenter.SearchMembersPresenter
import com.obdavex.connect.features.mentions.middleware.MentionsMiddleware
import com.obdavex.connect.features.network_details.middlewares.NetworkDetailsMiddleware
import com.obdavex.connect.features.network_details.middlewares.NetworkTopicsMiddleware
import com.obdavex.connect.features.network_details.presenter.NetworkDetailsPresenter
import com.obdavex.connect.features.network_info.middlewares.NetworkInfoMiddleware
import com.obdavex.connect.features.network_info.presenter.NetworkInfoPresenter
import com.obdavex.connect.features.networks.middlewares.NetworksMiddleware
import com.obdavex.connect.features.networks.presenter.NetworksPresenter
import com.obdavex.connect.features.networks_list.graph.NetworksType
import com.obdavex.connect.features.networks_list.middlewares.NetworksListMiddleware
import com.obdavex.connect.features.networks_list.presenter.NetworksListPresenter
import com.obdavex.connect.features.networks_new.middlewares.NewNetworksMiddleware
import com.obdavex.connect.features.networks_new.presenter.NewNetworksPresenter
import com.obdavex.connect.features.notifications.middlewares.NotificationsMiddleware
import com.obdavex.connect.features.notifications.presenter.NotificationsActivityPresenter
import com.obdavex.connect.features.notifications_list.presenter.NotificationsListPresenter
import com.obdavex.connect.features.onboarding_access.presenter.AppAccessPresenter
import com.obdavex.connect.features.onboarding_welcome.middlewares.OnboardingWelcomeMiddleware
import com.obdavex.connect.features.onboarding_welcome.presenter.OnboardingWelcomePresenter
import com.obdavex.connect.features.post_create.middleware.CreatePostMiddleware
import com.obdavex.connect.features.post_create.presenter.CreatePostPresenter
import com.obdavex.connect.features.post_details.middlewares.PostDetailsMiddleware
import com.obdavex.connect.features.post_details.presenter.PostDetailsPresenter
import com.obdavex.connect.features.profile.add_profession.middlewares.AddProfessionMiddleware
import com.obdavex.connect.features.profile.add_profession.presenter.AddProfessionPresenter
import com.obdavex.connect.features.profile.edit_bio.EditBioPresenter
import com.obdavex.connect.features.profile.edit_job.presenter.EditJobTitlePresenter
import com.obdavex.connect.features.profile.edit_photo.middlewares.EditPhotoMiddleware
import com.obdavex.connect.features.profile.edit_photo.presenter.EditPhotoPresenter
import com.obdavex.connect.features.profile.edit_profile.presenter.EditProfilePresenter
import com.obdavex.connect.features.profile.member_details.middlewares.MemberDetailsMiddleware
import com.obdavex.connect.features.profile.member_details.presenter.MemberDetailsPresenter
import com.obdavex.connect.features.profile.multiple_selection.middlewares.IndustriesMiddleware
import com.obdavex.connect.features.profile.multiple_selection.middlewares.LanguagesMiddleware
import com.obdavex.connect.features.profile.multiple_selection.presenters.AddIndustriesPresenter
import com.obdavex.connect.features.profile.multiple_selection.presenters.AddLanguagesPresenter
import com.obdavex.connect.features.profile.mutual_friends.MutualFriendsMiddleware
import com.obdavex.connect.features.profile.my_profile.presenter.CurrentUserProfilePresenter
import com.obdavex.connect.features.reacted_members.middleware.AnnouncementCommentReactedMembersMiddleware
import com.obdavex.connect.features.reacted_members.middleware.AnnouncementReactedMembersMiddleware
import com.obdavex.connect.features.reacted_members.middleware.EventCommentReactedMembersMiddleware
import com.obdavex.connect.features.reacted_members.middleware.PostCommentReactedMembersMiddleware
import com.obdavex.connect.features.reacted_members.middleware.PostReactedMembersMiddleware
import com.obdavex.connect.features.reacted_members.presenter.ReactedMembersPresenter
import com.obdavex.connect.features.telegram.middlewares.TelegramMembersListMiddleware
import com.obdavex.connect.features.telegram.presenter.TelegramPresenter
import com.obdavex.connect.features.topic_customization.middlewares.TopicCustomizationMiddleware
import com.obdavex.connect.features.topic_customization.presenter.TopicCustomizationPresenter
import com.obdavex.connect.features.topic_feed.middlewares.TopicFeedMiddleware
import com.obdavex.connect.features.topic_feed.presenter.TopicFeedPresenter
import com.obdavex.connect.features.topic_selection.middlewares.TopicSelectionMiddleware
import com.obdavex.connect.features.topic_selection.presenter.TopicSelectionPresenter
import com.obdavex.connect.features.user_status.presenter.UserStatusPresenter
import com.obdavex.connect.features.video.presenter.FullscreenVideoPresenter
import com.obdavex.connect.features.welcome.presenter.WelcomePresenter
import com.obdavex.connect.features.whats_new.presenter.WhatsNewPresenter
import com.obdavex.connect.network.request_progress.RequestProgressProps
import com.obdavex.connect.services.analytics.AnalyticsMiddleware
import com.obdavex.connect.services.analytics.AnalyticsOperations
import com.obdavex.connect.services.analytics.CrashlyticsMiddleware
import com.obdavex.connect.services.notifications.PushPresenter
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Constructor services are available as soon as the object exists, while the lateinit platform
 * operations below exist only after their register call. Delegating CoroutineScope to a
 * Default-dispatcher scope makes launch in init run off the main thread.
 */
class Core(
    val networkOperations: NetworkOperations,
    val imageFileOperations: ImageFileOperations,
    val videoFileOperations: VideoFileOperations,
    val notificationOperations: NotificationOperations,
    val storageOperations: StorageOperations,
    val placesOperations: GooglePlacesOperations,
    val timeZoneOperations: TimeZoneOperations,
    val authService: AuthOperations,
    val instagramOperations: InstagramOperations,
    val linkedinOperations: LinkedinOperations,
    private val analytics: AnalyticsOperations
) : CoroutineScope by CoroutineScope(Dispatchers.Default) {

    /**
     * These five are set only by the register methods further down. Reading one before its
     * register call throws UninitializedPropertyAccessException, so the code that may run early
     * checks isInitialized first.
     */
    lateinit var routingOperations: RoutingOperations
    lateinit var activityOperations: ActivityOperations
    lateinit var dialogOperations: DialogOperations
    lateinit var intentOperations: IntentOperations
    lateinit var locationOperations: LocationOperations

    /**
     * Receives this Core while the constructor is still running, so at that point only the
     * properties declared above it have been assigned.
     */
    val system = ConnectSystem(core = this)

    /**
     * UNLIMITED capacity means trySend in dispatch does not wait for the consumer. Actions queue
     * here until the init loop takes them, one after another, in the order they were sent.
     */
    private val channel = Channel<ReduxAction>(Channel.UNLIMITED)

    val pushPresenter = PushPresenter(this)

    /**
     * Holds one presenter per String key, created on demand elsewhere. The map starts empty.
     */
    val memberDetailsPresenters: MutableMap<String, MemberDetailsPresenter> = mutableMapOf()

    /**
     * Keyed by String like the member details map. No entries exist until someone inserts them.
     */
    val reactedMembersPresenters: MutableMap<String, ReactedMembersPresenter> = mutableMapOf()

    /**
     * Starts with exactly one entry, the presenter for NetworksType.all. A lookup for any other
     * NetworksType returns null until an entry is added.
     */
    val networksListPresenters: MutableMap<NetworksType, NetworksListPresenter> = mutableMapOf(
        Pair(
            NetworksType.all,
            NetworksListPresenter(this, NetworksType.all)
        )
    )

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this coroutine is
     * launched before store below is assigned. The loop only touches store once an action has been
     * received.
     */
    init {
        // Queued actions are reduced one at a time; a failing reduction is reported and skipped
        launch {
            // Iterating a Channel suspends between items and ends only when the channel is closed.
            // Because a single consumer exists, no two actions are ever reduced at the same time.
            for (action in channel) {
                try {
                    store.dispatch(action)
                    // Logs the simple class name of each reduced action, e.g. "Reduced:
                    // NetworkRequestFailed".
                    Timber.e("Reduced: ${action::class.java.simpleName}")
                } catch (exception: Exception) {
                    // The exception is only recorded, not rethrown, so one bad action never stops
                    // the loop from receiving the next.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    // The isInitialized guard avoids a second exception here when no activity has
                    // registered yet. In that case the failure is only recorded and logged.
                    if (::activityOperations.isInitialized) activityOperations.showToast(exception.localizedMessage)
                    Timber.e("Reduced with exception: ${exception.localizedMessage}")
                }
            }
        }
    }

    /**
     * presentAll reads this set. Presenters that are not in it are not refreshed when the store
     * invokes its callback.
     */
    val activePresenters = mutableSetOf<BasePresenter<*>>()

    /**
     * The middlewares go into a mutableSetOf, which is a LinkedHashSet, so iteration follows this
     * listing order and equal entries would collapse into one. Most of them take this Core. The
     * trailing lambda is the Store's callback, and each time the Store invokes it every active
     * presenter re-presents.
     */
    private val store = Store(
        State(),
        mutableSetOf<ReduxMiddleware>(
            MainMiddleware(this),
            CrashlyticsMiddleware(),
            AnalyticsMiddleware(analytics),

            NetworksMiddleware(this),
            MyEventsMiddleware(this),
            FeedMiddleware(this),
            SearchMembersMiddleware(this),
            EventCommentsMiddleware(this),
            PostCommentsMiddleware(this),
            EventsListMiddleware(this),
            PostReactedMembersMiddleware(this),
            LoginMiddleware(this),
            EventDetailsMiddleware(this),
            EventInviteMembersMiddleware(this),
            CreatePostMiddleware(this),
            NotificationsMiddleware(this),
            PostDetailsMiddleware(this),
            DiscoverEventsMiddleware(this),
            AnnouncementsMiddleware(this),
            ImageSourcePickerMiddleware(this),
            AnnouncementCommentsMiddleware(this),
            AnnouncementReactedMembersMiddleware(this),
            EventReviewMiddleware(this),
            EventReviewsMiddleware(this),
            UnsplashConfirmMiddleware(this),
            EditPhotoMiddleware(this),
            EventCommentReactedMembersMiddleware(this),
            PostCommentReactedMembersMiddleware(this),
            AnnouncementCommentReactedMembersMiddleware(this),
            TelegramMembersListMiddleware(this),
            LanguagesMiddleware(this),
            IndustriesMiddleware(this),
            AnnouncementDetailsMiddleware(this),
            AddProfessionMiddleware(this),
            NetworkDetailsMiddleware(this),
            AudienceSelectionMiddleware(this),
            MentionsMiddleware(this),
            NetworkTopicsMiddleware(this),
            TopicFeedMiddleware(this),
            TopicSelectionMiddleware(this),
            TopicCustomizationMiddleware(this),
            MemberDetailsMiddleware(this),
            NetworksListMiddleware(this),
            NewNetworksMiddleware(this),
            LocationChangeMiddleware(this),
            NetworkInfoMiddleware(this),
            InviteNetworksMiddleware(this),
            EventsCalendarMiddleware(this),
            FriendsMiddleware(this),
            MembersMiddleware(this),
            NearbyMiddleware(this),
            OnboardingWelcomeMiddleware(this),
            MutualFriendsMiddleware(this)
        )
    ) { presentAll() }

    /**
     * A var because resetState replaces it along with the store's state. Code that keeps an old
     * StateRead keeps pointing at the State that was discarded.
     */
    var readState = StateRead(store.state)

    /**
     * Wraps the private suspend functions below, so callers can trigger them without the functions
     * being public.
     */
    val incrementNotificationCounter = Command(::incrementCounter)
    val registerPushToken = CommandWith(::registerToken)

    /**
     * Does not change state directly. It queues NotificationCounterIncremented, which the init
     * loop reduces later.
     */
    private suspend fun incrementCounter() {
        dispatch(NotificationCounterIncremented())
    }

    /**
     * Forwards the token unchanged to networkOperations.registerDevice. Nothing is stored or
     * dispatched.
     */
    private suspend fun registerToken(token: String) {
        networkOperations.registerDevice(token)
    }

    /**
     * Exposed as LiveData so observers receive request progress values.
     */
    val progressProps = MutableLiveData<RequestProgressProps>()

    /**
     * The presenters from here on are created after store and readState exist, so they can read
     * state while they are being constructed. pushPresenter and the map above were created before
     * those properties were assigned.
     */
    internal val discoverEventsPresenter = DiscoverEventsPresenter(this)

    val myEventsPresenter = MyEventsPresenter(this)

    val statusPresenter = UserStatusPresenter(this)

    val friendsPresenter = FriendsPresenter(this)

    val notificationsListPresenter = NotificationsListPresenter(this)

    val feedPresenter = FeedPresenter(this)

    val membersPresenter = MembersPresenter(this)

    val networkMembersPresenter = NetworkMembersPresenter(this)

    val searchMembersPresenter = SearchMembersPresenter(this)

    val searchFriendsPresenter = SearchFriendsPresenter(this)

    val inviteMembersPresenter = InviteMembersPresenter(this)

    val eventsPresenter = EventsPresenter(this)

    val eventDetailsPresenter = EventDetailsPresenter(this)

    val newEventPresenter = CreateEventPresenter(this)

    val newPostPresenter = CreatePostPresenter(this)

    val eventMembersPresenter = EventMembersPresenter(this)

    internal val postDetailsPresenter = PostDetailsPresenter(this)

    val searchPlacesPresenter = SearchPlacesPresenter(this)

    val appAccessPresenter = AppAccessPresenter(this)

    val membersMeetPresenter = NearbyMembersPresenter(this)

    val friendRequestsPresenter = FriendRequestsPresenter(this)

    val inviteNetworksPresenter = InviteNetworksPresenter(this)

    val inviteesPresenter = EventInviteesPresenter(this)

    val eventsCalendarPresenter = EventsCalendarPresenter(this)

    val fullscreenVideoPresenter = FullscreenVideoPresenter(this)

    val myProfilePresenter = CurrentUserProfilePresenter(this)

    val editProfilePresenter = EditProfilePresenter(this)

    val editBioPresenter = EditBioPresenter(this)

    val addLanguagesPresenter = AddLanguagesPresenter(this)

    val addIndustriesPresenter = AddIndustriesPresenter(this)

    val eventsListPresenter = EventsListPresenter(this)

    val loginPresenter = LoginPresenter(this)

    val welcomePresenter = WelcomePresenter(this)

    val resetPasswordPresenter = ResetPasswordPresenter(this)

    val telegramPresenter = TelegramPresenter(this)

    val eventCommentsPresenter = EventCommentsPresenter(this)

    val postCommentsPresenter = PostCommentsPresenter(this)

    val instagramPresenter = InstagramPresenter(this)

    val linkedinPresenter = LinkedinPresenter(this)

    val editJobTitlePresenter = EditJobTitlePresenter(this)

    val notificationsPresenter = NotificationsActivityPresenter(this)

    val announcementsPresenter = AnnouncementsPresenter(this)

    val imageSourcePickerPresenter = ImageSourcePickerPresenter(this)

    val announcementCommentsPresenter = AnnouncementCommentsPresenter(this)

    val eventReviewPresenter = EventReviewPresenter(this)

    val eventReviewsPresenter = EventReviewsPresenter(this)

    val unsplashConfirmPresenter = UnsplashConfirmPresenter(this)

    val editPhotosPresenter = EditPhotoPresenter(this)

    val whatsNewPresenter = WhatsNewPresenter(this)

    val announcementDetailsPresenter = AnnouncementDetailsPresenter(this)

    val addProfessionPresenter = AddProfessionPresenter(this)

    val networkDetailsPresenter = NetworkDetailsPresenter(this)

    val audienceSelectorPresenter = AudienceSelectionPresenter(this)

    val audienceNetworksPresenter = AudienceNetworksPresenter(this)

    val topicFeedPresenter = TopicFeedPresenter(this)

    val selectTopicPresenter = TopicSelectionPresenter(this)

    val createTopicPresenter = TopicCustomizationPresenter(this)

    val networksPresenter = NetworksPresenter(this)

    val newNetworksPresenter = NewNetworksPresenter(this)

    val locationChangePresenter = LocationChangePresenter(this)

    val networkInfoPresenter = NetworkInfoPresenter(this)

    val onboardingWelcomePresenter = OnboardingWelcomePresenter(this)

    val introductionsPresenter = IntroductionsPresenter(this)

    /**
     * SingleLiveEvent carrying the initial props for the Instagram flow. The LinkedIn event below
     * does the same for the LinkedIn flow.
     */
    val instagramSingleEvent = SingleLiveEvent<InitialInstagramProps>()

    val linkedinSingleEvent = SingleLiveEvent<InitialLinkedinProps>()

    val mainPresenter = MainPresenter(this)

    /**
     * Returns right away without waiting for reduction. The action is reduced later on the Default
     * dispatcher, after every action sent before it.
     */
    fun dispatch(action: ReduxAction) {
        // Once the channel is closed, nothing more can be reduced, so this throws instead of
        // dropping the action silently.
        if (channel.isClosedForSend) {
            throw IllegalStateException("CoroutineScope is cancelled")
        }
        // trySend never suspends. If it does not succeed, the action is not queued and the caller
        // gets an IllegalStateException.
        if (!channel.trySend(action).isSuccess) {
            throw IllegalStateException("Input actions overflow - buffer is full")
        }
    }

    /**
     * Called through the Store's callback, and can also be called directly to re-present all
     * active presenters.
     */
    fun presentAll() {
        // Copies the set first so that a presenter adding or removing entries in activePresenters
        // during present() does not break the iteration. Presenters added during the pass wait for
        // the next call.
        val presenters = activePresenters.toList()
        for (presenter in presenters) {
            presenter.present()
        }
    }

    /**
     * Until this runs, handleErrors returns at once and the init loop skips its toast, so errors
     * reach only Crashlytics and the log.
     */
    fun registerActivity(activityOperations: ActivityOperations) {
        this.activityOperations = activityOperations
    }

    fun registerRouting(routingOperations: RoutingOperations) {
        this.routingOperations = routingOperations
    }

    fun registerLocationOperations(locationOperations: LocationOperations) {
        this.locationOperations = locationOperations
    }

    fun registerIntentOperations(intentOperations: IntentOperations) {
        this.intentOperations = intentOperations
    }

    fun registerDialogOperations(dialogOperations: DialogOperations) {
        this.dialogOperations = dialogOperations
    }

    /**
     * Uses routingOperations without a guard, so calling this before registerRouting throws
     * UninitializedPropertyAccessException.
     */
    fun popCurrentScreen() = routingOperations.popCurrentScreen()

    /**
     * Asks storage directly and does not look at the in-memory State.
     */
    fun isUserAuthorized(): Boolean = storageOperations.isUserAuthorized()

    /**
     * Order matters. The Firebase token is read from the current state before resetState discards
     * it. removeDevice and deauthorizeRequests are both suspend calls, so logout must itself be
     * called from a coroutine.
     */
    suspend fun logout() {
        storageOperations.clearSharedPreferences()
        analytics.reset()
        // Logout can run before any UI has registered, for example from handleErrors, so
        // navigation is skipped in that case instead of throwing.
        if (::routingOperations.isInitialized) {
            routingOperations.openWelcome()
        }
        // If the state holds no current-user Firebase token, the let block is skipped and no
        // removeDevice request is sent.
        readState.main.currentUserFirebaseToken()?.let {
            networkOperations.removeDevice(it)
        }
        // Runs after the token read above. Moving it earlier would make currentUserFirebaseToken
        // come from a fresh State.
        resetState()
        // Comes last, so removeDevice is issued before requests are deauthorized.
        networkOperations.deauthorizeRequests()
    }

    /**
     * Assigns a new State straight to the store without going through the channel or middleware.
     * readState must be rebuilt right after, or readers keep seeing the old state.
     */
    private fun resetState() {
        store.state = State()
        readState = StateRead(store.state)
    }

    /**
     * Always call with the result of a network operation. A null result is accepted and treated
     * like Canceled.
     */
    suspend fun <T> handleErrors(result: NetworkOperations.Result<T>?) {
        // Returning here also skips the NetworkRequestFailed dispatch at the end. Without a
        // registered activity, a failure leaves no trace in state.
        if (!::activityOperations.isInitialized) return
        when (result) {
            is NetworkOperations.Result.Error -> {
                // Each errorResponse is logged and toasted on its own. For example, an Error
                // carrying two responses gives two toasts followed by one NetworkRequestFailed.
                result.errorResponses.forEach {
                    Timber.e(it.message)
                    activityOperations.showToast(it.message)
                }
            }
            is NetworkOperations.Result.UndefinedError -> {
                Timber.e(result.errorResponse.message)
                activityOperations.showToast(result.errorResponse.message)
            }
            is NetworkOperations.Result.NoInternetConnection -> {
                // Queued before the NetworkRequestFailed at the end, so the loop reduces
                // NoInternetConnectionAction first.
                dispatch(NoInternetConnectionAction())
                activityOperations.showToast(ActivityOperations.ToastType.NoInternetConnection)
            }
            is NetworkOperations.Result.Unauthorized -> {
                // The toast is shown before logout clears storage and state. The
                // NetworkRequestFailed dispatched afterwards is queued after the reset, so it
                // reaches the store once logout has replaced store.state.
                activityOperations.showToast(result.errorResponse.message)
                logout()
            }
            is NetworkOperations.Result.FileNotFound -> {
                // Shows a typed toast instead of a message from a server response.
                activityOperations.showToast(ActivityOperations.ToastType.FileNotFound)
            }
            is NetworkOperations.Result.Canceled, is NetworkOperations.Result.NoToken, null -> {}
            else -> {
                // Any Result subtype not listed above ends here, and the exception leaves the
                // method before NetworkRequestFailed is dispatched.
                throw IllegalStateException("Didn't expect such type of the network result: $result")
            }
        }
        // Reached by every handled case, including Canceled, NoToken and null, which produce no
        // toast but still queue this action.
        dispatch(NetworkRequestFailed())
    }
}
