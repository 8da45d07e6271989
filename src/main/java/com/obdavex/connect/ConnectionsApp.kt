/*
 * Application class that sets up dependency injection and third-party SDKs when the process
 * starts. The Kodein container is built lazily. It binds the application context and imports the
 * AndroidX and core modules, and the core property is resolved from it. onCreate stores the
 * instance in the companion, then runs each setup step in a fixed order. The deep link listener
 * routes an incoming entity id into core as an AppDeeplinkedToEvent.
 */
package com.obdavex.connect

import android.content.Context
import android.util.Log
import android.view.Gravity

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.airbnb.epoxy.Carousel
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.AppDeeplinkedToEvent
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.segment.analytics.Analytics
import com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker
import com.obdavex.connect.di.coreModule

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import timber.log.Timber

class ConnectionsApp : MultiDexApplication(), KodeinAware {

    companion object {

        private const val APP_CONTEXT = "appContext"
        /**
         * Because this is lateinit, reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var instance: ConnectionsApp

        /**
         * Runs once, when the companion is first initialized, before any instance method executes.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        private fun setInstance(app: ConnectionsApp) {
            instance = app
        }

        fun getInstance(): ConnectionsApp {
            return instance
        }
    }

    /**
     * Kodein.lazy defers building the container until the first lookup. The APP_CONTEXT tag lets
     * the Context binding be requested by that name.
     */
    override val kodein: Kodein by Kodein.lazy {

        bind<Context>(APP_CONTEXT) with singleton { applicationContext }
        import(androidXModule(this@ConnectionsApp))
        import(coreModule)
    }

    /**
     * Reading this property the first time also triggers building the kodein container.
     */
    val core: Core by instance()

    override fun onCreate() {
        super.onCreate()
        // Stored first so code reached from the later setup steps can already call getInstance.
        setInstance(this)
        AndroidThreeTen.init(this)
        // FirebaseApp is initialized before remoteConfig runs, because that step uses
        // FirebaseRemoteConfig.
        FirebaseApp.initializeApp(this)
        places()
        remoteConfig()
        timber()
        analytics()
        unsplash()
        appsFlyer()
        setupGlobalSnapHelperForEpoxy()
    }

    private fun setupGlobalSnapHelperForEpoxy() {
        // Carousels that rely on the default factory each get a new GravitySnapHelper that snaps
        // items to the center.
        Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context?): SnapHelper {
                return GravitySnapHelper(Gravity.CENTER)
            }
        })
    }

    private fun appsFlyer() {
        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0)
        AppsFlyerLib.getInstance().setDebugLog(true)

        AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                // When an error is present, handling ends without dispatching anything.
                val deepLinkStatus = deepLinkResult.error
                if (deepLinkStatus != null) {
                    Log.d("AppsFlyer_6.1.0", "There was an error getting Deep Link data")
                    return
                }

                var deepLinkObj: DeepLink? = deepLinkResult.deepLink
                try {
                    // The !! throws on a null deep link, and the catch treats that as absent data
                    // and returns.
                    Log.d("AppsFlyer_6.1.0", "The DeepLink data is: " + deepLinkObj!!.toString())
                } catch (e: Exception) {
                    Log.d("AppsFlyer_6.1.0", "DeepLink data came back null")
                    return
                }

                val isDeferred = deepLinkObj!!.isDeferred!!
                if (isDeferred) {
                    Log.d("AppsFlyer_6.1.0", "This is a deferred deep link")
                } else {
                    Log.d("AppsFlyer_6.1.0", "This is a direct deep link")
                }

                // A missing entity_id leaves dp1 null, so nothing is dispatched. Any exception
                // while reading values is caught and ignored.
                try {
                    val dp1 = deepLinkObj!!.getStringValue("entity_id")
                    val dp2 = deepLinkObj!!.getStringValue("type")

                    if (dp1 != null) {
                        // Reading core here may build the Kodein container if nothing has accessed
                        // it yet.
                        core.dispatch(AppDeeplinkedToEvent(dp1))
                    }
                } catch (e: Exception) {
                }

            }
        })
        // subscribeForDeepLink is called before start, so the listener is registered when the SDK
        // begins its session.
        AppsFlyerLib.getInstance().start(this, "YOUR_APPSFLYER_DEV_KEY")
    }

    private fun places() {
        // The guard stops a repeated call from initializing Places a second time.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, getString(R.string.places_api_key))
        }
    }

    private fun unsplash() {
        UnsplashPhotoPicker.init(
                this@ConnectionsApp,
                getString(R.string.unsplash_access_key),
                getString(R.string.unsplash_secret_key)
        )
    }

    private fun analytics() {
        val analytics = Analytics.Builder(applicationContext, getString(R.string.segment_api_key))
                .trackApplicationLifecycleEvents()
                .recordScreenViews()
                .build()
        Analytics.setSingletonInstance(analytics)
    }

    private fun remoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Maps build type names to XML default files. For example, a "stage" build loads
        // remote_config_defaults_stage.
        val configFileMap = hashMapOf(
                "debug" to R.xml.remote_config_defaults_debug,
                "stage" to R.xml.remote_config_defaults_stage,
                "prod" to R.xml.remote_config_defaults_prod
        )
        // The !! throws if BuildConfig.BUILD_TYPE is not one of the three keys.
        val defaultFile = configFileMap[BuildConfig.BUILD_TYPE]!!

        // Defaults are set before fetching, so values read before activation come from the XML
        // file.
        remoteConfig.setDefaultsAsync(defaultFile)
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { }
    }

    private fun timber() {
        Timber.plant(object : Timber.DebugTree() {
            override fun createStackElementTag(element: StackTraceElement): String {
                return String.format(
                        "@@ %s.%s:%d thread[%s]",
                        super.createStackElementTag(element),
                        element.methodName,
                        element.lineNumber,
                        Thread.currentThread().name
                )
            }
        })
    }
}
