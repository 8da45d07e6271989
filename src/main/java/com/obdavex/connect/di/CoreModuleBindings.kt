/*
 * Registers 82 Kodein bindings into whatever builder the object is invoked with, pairing each
 * bound type with a creator lambda named coreModuleLambdaN, where N is the binding's position in
 * the list. Because the object is itself a (Kodein.Builder) -> Unit, it can be passed anywhere a
 * builder init block is accepted, and each call registers the whole set again on that builder. The
 * first 13 bindings are singletons, so a container keeps one instance of each. The other 69 split
 * into 62 providers, which run their lambda on every request, and 7 factories, which run their
 * lambda with a caller-supplied argument.
 */
package com.obdavex.connect.di

import android.content.Context
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Factory
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

/**
 * Core DI module: the first bindings are synchronized singletons, the rest are
 * providers (new instance per request) and factories (instance built from an argument).
 */
internal object CoreModuleBindings : (Kodein.Builder) -> Unit {
    /**
     * with(builder) resolves Bind, scope and contextType against the builder passed in, so every
     * binding below uses that builder's scope and context type. Each bound type appears once in
     * this block. Adding a second Bind for a type already listed, without allowing overrides on
     * the builder, makes Kodein reject the registration. Keep each coreModuleLambdaN beside the
     * type it builds when reordering lines, because the creator's return type must match the TT
     * token next to it.
     */
    override operator fun invoke(builder: Kodein.Builder): Unit = with(builder) {
        // Singleton arguments, in order: the builder's scope, its context type, the created type
        // token, a null reference maker that leaves Kodein's default reference handling, the sync
        // flag set to true, and the creator. With sync true, threads racing on the first request
        // share one instance. For example, two lookups of UserDataStoreWrapper return the same
        // object, and coreModuleLambda1 runs only once per scope.
        Bind(TT(object : TypeReference<UserDataStoreWrapper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<UserDataStoreWrapper>() {}), null, true, coreModuleLambda1))
        Bind(TT(object : TypeReference<CertificateUploadHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<CertificateUploadHelper>() {}), null, true, coreModuleLambda2))
        Bind(TT(object : TypeReference<UserPersonalData>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<UserPersonalData>() {}), null, true, coreModuleLambda3))
        Bind(TT(object : TypeReference<CountriesHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<CountriesHelper>() {}), null, true, coreModuleLambda4))
        Bind(TT(object : TypeReference<AppEventHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<AppEventHelper>() {}), null, true, coreModuleLambda5))
        Bind(TT(object : TypeReference<UserHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<UserHelper>() {}), null, true, coreModuleLambda6))
        Bind(TT(object : TypeReference<AuthHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<AuthHelper>() {}), null, true, coreModuleLambda7))
        Bind(TT(object : TypeReference<GetCoursesHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<GetCoursesHelper>() {}), null, true, coreModuleLambda8))
        Bind(TT(object : TypeReference<SubscribedNewFormatCoursesHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<SubscribedNewFormatCoursesHelper>() {}), null, true, coreModuleLambda9))
        Bind(TT(object : TypeReference<AvailableNewFormatCoursesHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<AvailableNewFormatCoursesHelper>() {}), null, true, coreModuleLambda10))
        Bind(TT(object : TypeReference<CourseLessonsHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<CourseLessonsHelper>() {}), null, true, coreModuleLambda11))
        Bind(TT(object : TypeReference<LessonContentHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<LessonContentHelper>() {}), null, true, coreModuleLambda12))
        // This is the last of the 13 singletons (coreModuleLambda1 to coreModuleLambda13). Any
        // type moved above this line into Singleton form changes from one instance per request to
        // one shared instance, so any state it holds would then be shared by every caller.
        Bind(TT(object : TypeReference<SingleLessonDetailsHelper>() {})).with(Singleton(scope, contextType, TT(object : TypeReference<SingleLessonDetailsHelper>() {}), null, true, coreModuleLambda13))
        // From here on, Provider bindings take only the context type, the created type and the
        // creator, with no scope. Each request calls the lambda again. For example, asking twice
        // for CourseCompletedSaveHelper runs coreModuleLambda14 twice and yields two distinct
        // objects, so no state carries over between injection sites.
        Bind(TT(object : TypeReference<CourseCompletedSaveHelper>() {})).with(Provider(contextType, TT(object : TypeReference<CourseCompletedSaveHelper>() {}), coreModuleLambda14))
        Bind(TT(object : TypeReference<CourseCompletedGetHelper>() {})).with(Provider(contextType, TT(object : TypeReference<CourseCompletedGetHelper>() {}), coreModuleLambda15))
        Bind(TT(object : TypeReference<CurrentlyWatchingGetHelper>() {})).with(Provider(contextType, TT(object : TypeReference<CurrentlyWatchingGetHelper>() {}), coreModuleLambda16))
        Bind(TT(object : TypeReference<CurrentlyWatchingSaveHelper>() {})).with(Provider(contextType, TT(object : TypeReference<CurrentlyWatchingSaveHelper>() {}), coreModuleLambda17))
        Bind(TT(object : TypeReference<UploadUserDataHelper>() {})).with(Provider(contextType, TT(object : TypeReference<UploadUserDataHelper>() {}), coreModuleLambda18))
        Bind(TT(object : TypeReference<ConnectHelper>() {})).with(Provider(contextType, TT(object : TypeReference<ConnectHelper>() {}), coreModuleLambda19))
        Bind(TT(object : TypeReference<SyncHelperManager>() {})).with(Provider(contextType, TT(object : TypeReference<SyncHelperManager>() {}), coreModuleLambda20))
        Bind(TT(object : TypeReference<PagerAdapterHelper>() {})).with(Provider(contextType, TT(object : TypeReference<PagerAdapterHelper>() {}), coreModuleLambda21))
        Bind(TT(object : TypeReference<DetailAdapterHelper>() {})).with(Provider(contextType, TT(object : TypeReference<DetailAdapterHelper>() {}), coreModuleLambda22))
        Bind(TT(object : TypeReference<ImageUtils>() {})).with(Provider(contextType, TT(object : TypeReference<ImageUtils>() {}), coreModuleLambda23))
        Bind(TT(object : TypeReference<CourseAdapterHelper>() {})).with(Provider(contextType, TT(object : TypeReference<CourseAdapterHelper>() {}), coreModuleLambda24))
        Bind(TT(object : TypeReference<SaveAnswerHelper>() {})).with(Provider(contextType, TT(object : TypeReference<SaveAnswerHelper>() {}), coreModuleLambda25))
        // This is a factory keyed on Locale?: the caller must supply the locale as the argument,
        // and coreModuleLambda26 runs on every call. For example, asking for Formatter with
        // Locale.US twice builds two formatters. Because the argument type is part of the binding,
        // a lookup that asks for a plain provider of Formatter, or passes a different argument
        // type, will not match this entry.
        Bind(TT(object : TypeReference<Formatter>() {})).with(Factory(contextType, TT(object : TypeReference<Locale?>() {}), TT(object : TypeReference<Formatter>() {}), coreModuleLambda26))
        Bind(TT(object : TypeReference<StringUtils>() {})).with(Provider(contextType, TT(object : TypeReference<StringUtils>() {}), coreModuleLambda27))
        Bind(TT(object : TypeReference<DateUtils>() {})).with(Provider(contextType, TT(object : TypeReference<DateUtils>() {}), coreModuleLambda28))
        Bind(TT(object : TypeReference<NetworkUtils>() {})).with(Factory(contextType, TT(object : TypeReference<Pair<Context?, Boolean>>() {}), TT(object : TypeReference<NetworkUtils>() {}), coreModuleLambda29))
        // This factory's argument pairs an optional BackendError with an optional Io<Any>. The
        // Pair type allows either half to be null, so coreModuleLambda30 receives whatever
        // combination the caller passes.
        Bind(TT(object : TypeReference<NetworkErrorHelper>() {})).with(Factory(contextType, TT(object : TypeReference<Pair<BackendError?, Io<Any>?>>() {}), TT(object : TypeReference<NetworkErrorHelper>() {}), coreModuleLambda30))
        // This has the same shape as the NetworkErrorHelper factory above but is keyed on
        // BackendCheckApiError. The two factories are distinguished by both argument and created
        // type, so swapping the error classes in a call site will not resolve here.
        Bind(TT(object : TypeReference<NetworkMarketingErrorHelper>() {})).with(Factory(contextType, TT(object : TypeReference<Pair<BackendCheckApiError?, Io<Any>?>>() {}), TT(object : TypeReference<NetworkMarketingErrorHelper>() {}), coreModuleLambda31))
        Bind(TT(object : TypeReference<AppEventFactory>() {})).with(Provider(contextType, TT(object : TypeReference<AppEventFactory>() {}), coreModuleLambda32))
        Bind(TT(object : TypeReference<AuthFactory>() {})).with(Provider(contextType, TT(object : TypeReference<AuthFactory>() {}), coreModuleLambda33))
        Bind(TT(object : TypeReference<UsersFactory>() {})).with(Provider(contextType, TT(object : TypeReference<UsersFactory>() {}), coreModuleLambda34))
        Bind(TT(object : TypeReference<CoursesFactory>() {})).with(Provider(contextType, TT(object : TypeReference<CoursesFactory>() {}), coreModuleLambda35))
        Bind(TT(object : TypeReference<StorageFactory>() {})).with(Provider(contextType, TT(object : TypeReference<StorageFactory>() {}), coreModuleLambda36))
        Bind(TT(object : TypeReference<SubscriptionsFactory>() {})).with(Provider(contextType, TT(object : TypeReference<SubscriptionsFactory>() {}), coreModuleLambda37))
        Bind(TT(object : TypeReference<CourseLessonFactory>() {})).with(Provider(contextType, TT(object : TypeReference<CourseLessonFactory>() {}), coreModuleLambda38))
        Bind(TT(object : TypeReference<SystemFactory>() {})).with(Provider(contextType, TT(object : TypeReference<SystemFactory>() {}), coreModuleLambda39))
        // These Provider entries for types ending in F follow the same rule as the others: every
        // lookup runs its own creator index, here coreModuleLambda40 to 43.
        Bind(TT(object : TypeReference<LogoutF>() {})).with(Provider(contextType, TT(object : TypeReference<LogoutF>() {}), coreModuleLambda40))
        Bind(TT(object : TypeReference<UploadUserDataF>() {})).with(Provider(contextType, TT(object : TypeReference<UploadUserDataF>() {}), coreModuleLambda41))
        Bind(TT(object : TypeReference<GetUserProfileF>() {})).with(Provider(contextType, TT(object : TypeReference<GetUserProfileF>() {}), coreModuleLambda42))
        Bind(TT(object : TypeReference<MediaDataSourceF>() {})).with(Provider(contextType, TT(object : TypeReference<MediaDataSourceF>() {}), coreModuleLambda43))
        // NotelyApi, NotelyRepository and NotelyUseCase are each provided fresh on every request.
        // If one of these creators looks up another of them, each lookup builds a new chain of
        // instances rather than reusing one.
        Bind(TT(object : TypeReference<NotelyApi>() {})).with(Provider(contextType, TT(object : TypeReference<NotelyApi>() {}), coreModuleLambda44))
        Bind(TT(object : TypeReference<NotelyRepository>() {})).with(Provider(contextType, TT(object : TypeReference<NotelyRepository>() {}), coreModuleLambda45))
        Bind(TT(object : TypeReference<NotelyUseCase>() {})).with(Provider(contextType, TT(object : TypeReference<NotelyUseCase>() {}), coreModuleLambda46))
        Bind(TT(object : TypeReference<AnswerStore>() {})).with(Provider(contextType, TT(object : TypeReference<AnswerStore>() {}), coreModuleLambda47))
        // KeyValueStore is created from a caller-supplied Context? argument rather than one
        // resolved from the container. Each call with a context runs coreModuleLambda48 again, so
        // two calls with the same context still produce two store objects.
        Bind(TT(object : TypeReference<KeyValueStore>() {})).with(Factory(contextType, TT(object : TypeReference<Context?>() {}), TT(object : TypeReference<KeyValueStore>() {}), coreModuleLambda48))
        Bind(TT(object : TypeReference<ConfigurationManager>() {})).with(Provider(contextType, TT(object : TypeReference<ConfigurationManager>() {}), coreModuleLambda49))
        Bind(TT(object : TypeReference<AppEventStore>() {})).with(Provider(contextType, TT(object : TypeReference<AppEventStore>() {}), coreModuleLambda50))
        Bind(TT(object : TypeReference<SelectedCourseStore>() {})).with(Provider(contextType, TT(object : TypeReference<SelectedCourseStore>() {}), coreModuleLambda51))
        Bind(TT(object : TypeReference<TemporaryTokenStore>() {})).with(Provider(contextType, TT(object : TypeReference<TemporaryTokenStore>() {}), coreModuleLambda52))
        Bind(TT(object : TypeReference<AuthStore>() {})).with(Provider(contextType, TT(object : TypeReference<AuthStore>() {}), coreModuleLambda53))
        Bind(TT(object : TypeReference<StickyHeadersLayoutControllerF>() {})).with(Provider(contextType, TT(object : TypeReference<StickyHeadersLayoutControllerF>() {}), coreModuleLambda54))
        Bind(TT(object : TypeReference<ParallaxBackgroundControllerF>() {})).with(Provider(contextType, TT(object : TypeReference<ParallaxBackgroundControllerF>() {}), coreModuleLambda55))
        Bind(TT(object : TypeReference<ParallaxScrollEventHandlerF>() {})).with(Provider(contextType, TT(object : TypeReference<ParallaxScrollEventHandlerF>() {}), coreModuleLambda56))
        Bind(TT(object : TypeReference<MediaPlayerExtensionF>() {})).with(Provider(contextType, TT(object : TypeReference<MediaPlayerExtensionF>() {}), coreModuleLambda57))
        // GraphQLOkHttpClientF is built from a Pair whose first half is an optional OkHttpClientF
        // and whose second half is a non-null String. Callers must supply both halves. Apart from
        // KeyValueStore, this is the only factory whose argument type names none of Locale,
        // Context or an error class.
        Bind(TT(object : TypeReference<GraphQLOkHttpClientF>() {})).with(Factory(contextType, TT(object : TypeReference<Pair<OkHttpClientF?, String>>() {}), TT(object : TypeReference<GraphQLOkHttpClientF>() {}), coreModuleLambda58))
        // This line and the four after it bind separate client types through providers,
        // coreModuleLambda59 to coreModuleLambda63. A request for any one of them never returns an
        // instance created for another, even when their creators produce similar objects.
        Bind(TT(object : TypeReference<ConnectOkHttpClientF>() {})).with(Provider(contextType, TT(object : TypeReference<ConnectOkHttpClientF>() {}), coreModuleLambda59))
        Bind(TT(object : TypeReference<ConnectGraphQLOkHttpClientF>() {})).with(Provider(contextType, TT(object : TypeReference<ConnectGraphQLOkHttpClientF>() {}), coreModuleLambda60))
        Bind(TT(object : TypeReference<NotelyGraphQLOkHttpClientF>() {})).with(Provider(contextType, TT(object : TypeReference<NotelyGraphQLOkHttpClientF>() {}), coreModuleLambda61))
        Bind(TT(object : TypeReference<ObdavexGraphQLOkHttpClientF>() {})).with(Provider(contextType, TT(object : TypeReference<ObdavexGraphQLOkHttpClientF>() {}), coreModuleLambda62))
        Bind(TT(object : TypeReference<RhyolightGraphQLOkHttpClientF>() {})).with(Provider(contextType, TT(object : TypeReference<RhyolightGraphQLOkHttpClientF>() {}), coreModuleLambda63))
        Bind(TT(object : TypeReference<SharedAssessmentApi>() {})).with(Provider(contextType, TT(object : TypeReference<SharedAssessmentApi>() {}), coreModuleLambda64))
        Bind(TT(object : TypeReference<ConnectGraphQLApi>() {})).with(Provider(contextType, TT(object : TypeReference<ConnectGraphQLApi>() {}), coreModuleLambda65))
        Bind(TT(object : TypeReference<ConnectService>() {})).with(Provider(contextType, TT(object : TypeReference<ConnectService>() {}), coreModuleLambda66))
        Bind(TT(object : TypeReference<CourseServiceF>() {})).with(Provider(contextType, TT(object : TypeReference<CourseServiceF>() {}), coreModuleLambda67))
        Bind(TT(object : TypeReference<UserServiceF>() {})).with(Provider(contextType, TT(object : TypeReference<UserServiceF>() {}), coreModuleLambda68))
        Bind(TT(object : TypeReference<AppEventServiceF>() {})).with(Provider(contextType, TT(object : TypeReference<AppEventServiceF>() {}), coreModuleLambda69))
        Bind(TT(object : TypeReference<AuthServiceF>() {})).with(Provider(contextType, TT(object : TypeReference<AuthServiceF>() {}), coreModuleLambda70))
        Bind(TT(object : TypeReference<GetPublicProfileSharedAssessment>() {})).with(Provider(contextType, TT(object : TypeReference<GetPublicProfileSharedAssessment>() {}), coreModuleLambda71))
        Bind(TT(object : TypeReference<IndiaDailyPriceServiceF>() {})).with(Provider(contextType, TT(object : TypeReference<IndiaDailyPriceServiceF>() {}), coreModuleLambda72))
        // The interceptor and authenticator bindings (coreModuleLambda73 to 78) are providers.
        // Each client that asks for them receives its own instance, and no instance of these types
        // is held by the container between requests.
        Bind(TT(object : TypeReference<OverrideRequestInterceptor>() {})).with(Provider(contextType, TT(object : TypeReference<OverrideRequestInterceptor>() {}), coreModuleLambda73))
        Bind(TT(object : TypeReference<CheckoutInterceptor>() {})).with(Provider(contextType, TT(object : TypeReference<CheckoutInterceptor>() {}), coreModuleLambda74))
        Bind(TT(object : TypeReference<AccessTokenUpdaterAuthenticator>() {})).with(Provider(contextType, TT(object : TypeReference<AccessTokenUpdaterAuthenticator>() {}), coreModuleLambda75))
        Bind(TT(object : TypeReference<AccessTokenUpdaterInterceptor>() {})).with(Provider(contextType, TT(object : TypeReference<AccessTokenUpdaterInterceptor>() {}), coreModuleLambda76))
        Bind(TT(object : TypeReference<UserAgentInterceptor>() {})).with(Provider(contextType, TT(object : TypeReference<UserAgentInterceptor>() {}), coreModuleLambda77))
        Bind(TT(object : TypeReference<UnAuthorizedInterceptor>() {})).with(Provider(contextType, TT(object : TypeReference<UnAuthorizedInterceptor>() {}), coreModuleLambda78))
        // ToastUtil uses the same Pair<Context?, Boolean> argument shape as NetworkUtils. Each
        // call runs coreModuleLambda79 with the pair given, so the Boolean half is read per call
        // and not fixed at registration.
        Bind(TT(object : TypeReference<ToastUtil>() {})).with(Factory(contextType, TT(object : TypeReference<Pair<Context?, Boolean>>() {}), TT(object : TypeReference<ToastUtil>() {}), coreModuleLambda79))
        Bind(TT(object : TypeReference<AuthenticationService>() {})).with(Provider(contextType, TT(object : TypeReference<AuthenticationService>() {}), coreModuleLambda80))
        Bind(TT(object : TypeReference<NewExtendedNavigationT>() {})).with(Provider(contextType, TT(object : TypeReference<NewExtendedNavigationT>() {}), coreModuleLambda81))
        // This is the last binding, coreModuleLambda82, as a provider. New bindings added after it
        // should take the next creator index so that the position-to-lambda pairing used
        // throughout this block stays intact.
        Bind(TT(object : TypeReference<SubscribePageTranslations>() {})).with(Provider(contextType, TT(object : TypeReference<SubscribePageTranslations>() {}), coreModuleLambda82))
    }
}
