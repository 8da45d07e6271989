/*
 * Builds the Kodein module behind the app: services created from the Application Context, a single
 * Core assembled from them, and LiveData props bindings through which each screen reaches one of
 * Core's presenters. A screen looks up its props type, and the matching binding lambda resolves
 * the untagged Core through a TypeReference subclass and returns that presenter's props.
 * Singletons are built on first retrieval, not when the module is imported, so Core and its
 * services come into being only once something asks for them. A few bindings take an argument,
 * which lets a screen with several instances pick its own presenter.
 */
package com.obdavex.connect.di

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdavex.connect.features.chats.details.chat_details.ui.ChatDetailsProps
import com.obdavex.connect.features.chats.create.search.ui.SearchMembersForChatProps
import com.obdavex.connect.features.chats.history.ui.ChatHistoryProps
import com.obdavex.connect.features.chats.list.ui.ChatsProps
import com.obdavex.connect.core.Core
import com.obdavex.connect.network.request_progress.RequestProgressProps
import com.obdavex.connect.network.service.Auth0Service
import com.obdavex.connect.network.service.InstagramService
import com.obdavex.connect.network.service.LinkedInService
import com.obdavex.connect.network.service.NetworkService
import com.obdavex.connect.network.service.TokenRefresher
import com.obdavex.connect.services.analytics.AnalyticsOperations
import com.obdavex.connect.services.analytics.SegmentAnalyticsService
import com.obdavex.connect.services.google_places.GooglePlacesService
import com.obdavex.connect.services.notifications.service.NotificationService
import com.obdavex.connect.services.timezones.TimeZoneService
import com.obdavex.connect.utils.image.ImagePickHelper
import com.obdavex.connect.utils.sharedPrefs.SharedPrefsHelper
import com.obdavex.connect.utils.video.VideoFileHelper
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.contexted
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The application's container: the operations Core is built from, Core itself, and the props
 * LiveData each screen asks for by type (and by argument where a screen has several instances).
 * Imported by ConnectionsApp after androidXModule, which binds Application but no untagged Context.
 */
val coreModule = Kodein.Module("core") {

    // The factories resolve an untagged Context: androidXModule's Application answers it.

    // Services, each created once. Core asks for them by their operations interfaces, which each
    // service's binding answers: a second binding under the interface would make those lookups ambiguous.
    bind<SharedPrefsHelper>() with singleton { SharedPrefsHelperFactory(anyContext()) }
    bind<Auth0Service>() with singleton { Auth0ServiceFactory(anyContext()) }
    bind<TokenRefresher>() with singleton { TokenRefresherFactory(anyContext()) }
    bind<NetworkService>() with singleton { NetworkServiceFactory(anyContext()) }
    // ImagePickHelperFactory reads the untagged Context when it runs; as a singleton it runs once,
    // so every consumer shares one helper holding the Application Context.
    bind<ImagePickHelper>() with singleton { ImagePickHelperFactory(anyContext()) }
    // A provider, unlike the singletons around it, runs VideoFileHelperFactory on every lookup, so
    // each caller gets its own helper and none is shared.
    bind<VideoFileHelper>() with provider { VideoFileHelperFactory(anyContext()) }
    bind<NotificationService>() with singleton { NotificationServiceFactory(anyContext()) }
    bind<GooglePlacesService>() with singleton { GooglePlacesServiceFactory(anyContext()) }
    // Also a provider: each retrieval builds a new TimeZoneService through TimeZoneServiceProvider
    // instead of reusing one.
    bind<TimeZoneService>() with provider { TimeZoneServiceProvider(anyContext()) }
    bind<InstagramService>() with singleton { InstagramServiceBinding(anyContext()) }
    bind<LinkedInService>() with singleton { LinkedInServiceBinding(anyContext()) }
    bind<SegmentAnalyticsService>() with singleton { SegmentAnalyticsServiceFactory(anyContext()) }

    // A singleton, so every props binding below sees the same Core; the shown props lambdas
    // resolve it by the plain Core type with a null tag, so they would not find a tagged Core
    // binding.
    bind<Core>() with singleton { CoreFactory(anyContext()) }

    // Props of Core's presenters; provider, so each lookup reads the Core of that moment.
    bind() from contexted<Any>().provider(MainPropsLiveDataProvider)
    bind() from contexted<Any>().provider(WelcomePropsSelector)
    bind() from contexted<Any>().provider(LoginPropsSource)
    bind() from contexted<Any>().provider(ResetPasswordPropsSelector)
    bind() from contexted<Any>().provider(AppAccessPropsProvider)
    bind() from contexted<Any>().provider(OnboardingWelcomePropsBinding)
    bind() from contexted<Any>().provider(WhatsNewPropsProvider)
    // bind() with no type argument takes the bound type from the lambda's return type, here
    // LiveData<FeedProps>, and a screen must request exactly that type; FeedPropsProvider then
    // returns feedPresenter.props of the resolved Core.
    bind() from contexted<Any>().provider(FeedPropsProvider)
    bind() from contexted<Any>().provider(PostDetailsPropsProvider)
    bind() from contexted<Any>().provider(CreatePostPropsProvider)
    // This binding names its bound type explicitly instead of inferring it; the lookup key is
    // still LiveData<RequestProgressProps>, so screens find it the same way as the inferred
    // bindings.
    bind<LiveData<RequestProgressProps>>() with contexted<Any>().provider(RequestProgressPropsSource)
    bind() from contexted<Any>().provider(AudienceSelectionPropsProvider)
    bind() from contexted<Any>().provider(AudienceNetworksPropsProvider)
    bind() from contexted<Any>().provider(ImageSourcePickerPropsSelector)
    bind() from contexted<Any>().provider(UnsplashConfirmPropsProvider)
    bind() from contexted<Any>().provider(FullscreenVideoPropsSource)
    bind() from contexted<Any>().provider(TopicFeedPropsProvider)
    bind() from contexted<Any>().provider(TopicSelectionPropsProvider)
    bind() from contexted<Any>().provider(TopicCustomizationPropsProvider)
    bind() from contexted<Any>().provider(NetworksPropsBinding)
    bind() from contexted<Any>().provider(NewNetworksPropsBinding)
    bind() from contexted<Any>().provider(NetworkDetailsPropsProvider)
    bind() from contexted<Any>().provider(NetworkInfoPropsBinding)
    bind() from contexted<Any>().provider(NetworkMembersPropsLiveDataProvider)
    bind() from contexted<Any>().provider(LocationChangePropsBinding)
    bind() from contexted<Any>().provider(MembersPropsLiveDataProvider)
    bind() from contexted<Any>().provider(SearchMembersPropsProvider)
    bind() from contexted<Any>().provider(NearbyMembersPropsProvider)
    bind() from contexted<Any>().provider(IntroductionsPropsBinding)
    bind() from contexted<Any>().provider(FriendsPropsProvider)
    bind() from contexted<Any>().provider(FriendRequestsPropsProvider)
    bind() from contexted<Any>().provider(FriendsSearchPropsProvider)
    bind() from contexted<Any>().provider(CurrentUserProfilePropsSource)
    bind() from contexted<Any>().provider(EditProfilePropsSource)
    bind() from contexted<Any>().provider(EditPhotoPropsProvider)
    bind() from contexted<Any>().provider(EditBioPropsSource)
    bind() from contexted<Any>().provider(AddProfessionPropsProvider)
    bind() from contexted<Any>().provider(EditJobTitlePropsSelector)
    bind() from contexted<Any>().provider(UserStatusPropsProvider)
    bind() from contexted<Any>().provider(InstagramPropsSelector)
    bind() from contexted<Any>().provider(InitialInstagramPropsSelector)
    bind() from contexted<Any>().provider(LinkedinPropsSelector)
    bind() from contexted<Any>().provider(InitialLinkedinPropsSelector)
    bind() from contexted<Any>().provider(TelegramPropsSelector)
    bind() from contexted<Any>().provider(EventsPropsProvider)
    bind() from contexted<Any>().provider(DiscoverEventsPropsProvider)
    bind() from contexted<Any>().provider(MyEventsPropsProvider)
    bind() from contexted<Any>().provider(EventsCalendarPropsSource)
    bind() from contexted<Any>().provider(EventsListPropsSource)
    // EventDetailsPropsProvider takes no argument, so the details screen gets the props of Core's
    // single eventDetailsPresenter rather than a presenter per event.
    bind() from contexted<Any>().provider(EventDetailsPropsProvider)
    bind() from contexted<Any>().provider(CreateEventPropsProvider)
    bind() from contexted<Any>().provider(SearchPlacesPropsProvider)
    // InviteMembersPropsProvider returns inviteMembersPresenter.props; like the other
    // argument-free props, every invite screen observes that one presenter.
    bind() from contexted<Any>().provider(InviteMembersPropsProvider)
    bind() from contexted<Any>().provider(InviteNetworksPropsSource)
    bind() from contexted<Any>().provider(EventInviteesPropsSource)
    bind() from contexted<Any>().provider(EventMembersPropsProvider)
    bind() from contexted<Any>().provider(EventReviewPropsProvider)
    bind() from contexted<Any>().provider(EventReviewsPropsProvider)
    bind() from contexted<Any>().provider(NotificationsActivityPropsSelector)
    bind() from contexted<Any>().provider(NotificationsListPropsProvider)
    bind() from contexted<Any>().provider(AnnouncementsPropsSelector)
    bind() from contexted<Any>().provider(AnnouncementDetailsPropsProvider)
    // The chat screens have no presenter or state in the code: their props never get a value.
    bind<LiveData<ChatsProps>>() with provider { MutableLiveData<ChatsProps>() }
    // Each lookup gets a new MutableLiveData exposed as read-only LiveData, so two screens asking
    // for the same type hold different instances.
    bind<LiveData<SearchMembersForChatProps>>() with provider { MutableLiveData<SearchMembersForChatProps>() }
    bind<LiveData<ChatDetailsProps>>() with provider { MutableLiveData<ChatDetailsProps>() }
    bind<LiveData<ChatHistoryProps>>() with provider { MutableLiveData<ChatHistoryProps>() }

    // Props chosen by the screen's argument.
    bind() from contexted<Any>().factory(CommentsPropsSelector)
    // Factory bindings key on both the argument type, taken from the lambda's parameter, and the
    // return type; a screen must supply that argument when it resolves, and the lambda runs again
    // on each call.
    bind() from contexted<Any>().factory(MultipleSelectionPropsSource)
    bind() from contexted<Any>().factory(NetworksListPropsBinding)
    bind() from contexted<Any>().factory(MemberDetailsPropsProvider)
    bind() from contexted<Any>().factory(MutualFriendsPropsProvider)
    // The String argument is a key into Core's reactedMembersPresenters; resolving with an id
    // whose presenter is not there yet throws, so the presenter has to be created before the
    // screen asks for its props.
    bind() from contexted<Any>().factory(ReactedMembersPropsSelector)
    bind() from contexted<Any>().factory(ReactedMembersPropsProvider)
}

/**
 * The di pieces are typed for a binding context of Any, where Kodein 6's root builder has Any?.
 * None of them reads the context, so the receiver is cast, and the props bindings are declared
 * under contexted<Any>() (the same context key, as types are compared without nullability).
 */
@Suppress("UNCHECKED_CAST")
private fun NoArgSimpleBindingKodein<*>.anyContext() = this as NoArgSimpleBindingKodein<Any>
