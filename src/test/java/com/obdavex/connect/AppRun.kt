package com.obdavex.connect

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.auth0.android.result.Credentials
import com.segment.analytics.Analytics
import com.apollographql.apollo.ApolloClient
import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request as FuelRequest
import com.github.kittinunf.fuel.core.Response as FuelResponse
import com.obdavex.connect.core.Core
import com.obdavex.connect.network.service.NetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import com.obdavex.connect.features.main_activity.ui.MainActivity
import com.obdavex.connect.features.splash.SplashActivity
import com.obdavex.connect.utils.sharedPrefs.SharedPrefsHelper
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.Closeable
import java.nio.file.Paths
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the program as it joins itself: the stand-in server on loopback with the example data, then
 * SplashActivity as a tap on the launcher icon starts it, then the MainActivity it routes to.
 */
class AppRun : Closeable {

    val server: StubServer = StubServer.start(Paths.get("stubs/server/example-data.json"), 18080)

    /** Fuel's client for this run, through which the app sends its hand-built requests and uploads. */
    private val fuel = WatchedClient(FuelManager.instance.client.let { (it as? WatchedClient)?.client ?: it })
        .also { FuelManager.instance.client = it }

    lateinit var main: ActivityController<MainActivity>

    val app: ConnectionsApp get() = RuntimeEnvironment.getApplication() as ConnectionsApp

    /** Stores credentials that the Auth0 stand-in issued, as a sign-in on an earlier run would have. */
    fun signedIn(email: String, password: String = "password"): AppRun {
        val body = FormBody.Builder()
            .add("grant_type", "password").add("username", email).add("password", password)
            .add("client_id", "connect-app").add("scope", "openid email offline_access").build()
        val response = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/oauth/token").post(body).build()).execute()
        val json = JSONObject(response.body!!.string())
        SharedPrefsHelper(app).setUserCredentials(
            Credentials(json.optString("id_token"), json.getString("access_token"), json.optString("token_type"),
                json.optString("refresh_token"), json.optLong("expires_in"))
        )
        return this
    }

    /** Launches SplashActivity and follows it to MainActivity. */
    fun start(): AppRun {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return this
    }

    val activity: MainActivity get() = main.get()

    val screen: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostMainFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits until the app has caught up with the steps so far, as a user's next step finds it: Core waits
     * for its next action (it has reduced every one queued so far, and its middlewares have started their
     * work), no coroutine waits for a thread (a middleware's call, a result on its way to Core), no call
     * of the app's HTTP clients (Apollo's and Fuel's) is in flight, no search held back until typing ends
     * (`core.system.jobForDelays`) is pending, and the main looper has run what they posted; twice in a row.
     */
    fun caughtUp(seconds: Int = 15) {
        var quietBefore = false
        waitFor(seconds) {
            val quiet = coreWaits() && noCoroutineQueued() && apolloCalls() == 0 && !fuel.inFlight() &&
                app.core.system.jobForDelays?.isActive != true && shadowOf(Looper.getMainLooper()).isIdle
            (quiet && quietBefore).also { quietBefore = quiet }
        }
    }

    /** Core's loop is suspended on its channel, waiting for an action (the channel's own debug state). */
    private fun coreWaits() =
        Core::class.java.getDeclaredField("channel").apply { isAccessible = true }.get(app.core).toString().contains("ReceiveQueued")

    /** No coroutine waits in the queues of the threads that Dispatchers.Default and Dispatchers.IO share (their scheduler's own state). */
    private fun noCoroutineQueued(): Boolean {
        val state = (Dispatchers.Default as ExecutorCoroutineDispatcher).executor.toString()
        val queues = Regex("""queues = \[([^]]*)]""").find(state)!!.groupValues[1].split(", ").filter { it.isNotEmpty() }
        return queues.all { it.startsWith("0") } && Regex("""queue size = (\d+)""").findAll(state).all { it.groupValues[1] == "0" }
    }

    private fun apolloCalls(): Int = apolloClient().activeCallsCount()

    /** The app's Apollo client. */
    fun apolloClient(): ApolloClient {
        val apollo = (app.core.networkOperations as NetworkService).apolloNetwork
        return apollo.javaClass.getDeclaredField("apolloClient").apply { isAccessible = true }.get(apollo) as ApolloClient
    }

    /** Runs the main looper until [condition] gives a value, or fails after [seconds]. */
    fun <T> waitFor(seconds: Int = 15, condition: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { if (it != false) return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; screen is ${screen?.javaClass?.simpleName}: ${texts()}")
            Thread.sleep(20)
        }
    }

    fun waitForScreen(name: String) = waitFor { screen?.takeIf { it.javaClass.simpleName == name } }

    /** The visible texts of the current screen. */
    fun texts(view: View? = screen?.view): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun close() {
        // Ends the activity first, as leaving the app would: work still in flight (a request that
        // fails once the server stops, and the toast it asks for) then finds its screen gone
        // instead of running on the main thread of the next test.
        if (::main.isInitialized) runCatching { main.pause().stop().destroy() }
        server.stop()
        // Segment keeps its client in static fields, which outlive the app Robolectric makes for
        // each test; ConnectionsApp.onCreate makes a new one each time, as a new process would.
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // The app's tap debounce keeps the last tap's time in a static field, which outlives the
        // test while Robolectric's clock starts again: a new process starts it at 0.
        Class.forName("com.obdavex.connect.utils.extensions.View_extKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }
}

/**
 * Fuel's [client], keeping the threads that sent its requests. A request is in flight until its thread has
 * carried the response on through the app (parsing it, dispatching the result to Core) and gone back to
 * wait for other work.
 */
private class WatchedClient(val client: Client) : Client {
    private val threads = ConcurrentHashMap.newKeySet<Thread>()

    override fun executeRequest(request: FuelRequest): FuelResponse {
        threads.add(Thread.currentThread())
        return client.executeRequest(request)
    }

    override suspend fun awaitRequest(request: FuelRequest): FuelResponse {
        threads.add(Thread.currentThread())
        return client.awaitRequest(request)
    }

    fun inFlight(): Boolean {
        threads.removeIf { thread ->
            thread.state == Thread.State.TERMINATED || thread.state != Thread.State.RUNNABLE &&
                thread.stackTrace.any { it.className.endsWith("CoroutineScheduler\$Worker") && it.methodName == "park" }
        }
        return threads.isNotEmpty()
    }
}

/** Types into [field] as a user does: once the app has caught up with the steps before, and the next step once it has caught up with this one. */
fun AppRun.type(field: android.widget.EditText, edit: android.widget.EditText.() -> Unit) {
    caughtUp()
    field.edit()
    caughtUp()
}

/** Types [text] into [field] in place of what it holds, as [type] does. */
fun AppRun.type(field: android.widget.EditText, text: String) = type(field) { setText(text) }

/** The TextViews under [root] that show exactly [text]. */
fun textViews(root: View?, text: String): Sequence<TextView> = when (root) {
    is TextView -> if (root.text?.toString() == text) sequenceOf(root) else emptySequence()
    is ViewGroup -> (0 until root.childCount).asSequence().flatMap { textViews(root.getChildAt(it), text) }
    else -> emptySequence()
}

/** The TextView under [root] that shows exactly [text], or null. */
fun findText(root: View?, text: String): TextView? = textViews(root, text).firstOrNull()

/**
 * Taps the view showing [text] under [root] (the current screen by default): its nearest ancestor that takes
 * clicks, once one shows (a loading placeholder may show the same text and take none).
 */
fun AppRun.tap(text: String, root: View? = screen?.view) = press(waitFor {
    textViews(root, text).firstNotNullOfOrNull { found -> generateSequence<View>(found) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
})

/**
 * Taps [view] as a user would: some time after the last tap (the app drops taps less than 300 ms apart),
 * once the app has caught up with the steps before.
 */
fun AppRun.press(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    caughtUp()
    view.performClick()
}

/** Taps the bottom bar's item for a tab screen ([destinationId] is its destination id) and waits for that screen. */
fun AppRun.openTab(destinationId: Int, screenName: String) {
    activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavView).selectedItemId = destinationId
    waitForScreen(screenName)
}

/** Starts with [email]'s sign-in stored and waits for the Feed, where a signed-in start lands. */
fun AppRun.startOnFeed(email: String = "member@example.com"): AppRun {
    signedIn(email).start()
    waitForScreen("FeedFragment")
    return this
}

/** Delivers a push with [data] to PushNotificationService and returns the notification it shows. */
fun AppRun.receivePush(vararg data: Pair<String, String>): android.app.Notification {
    org.robolectric.Robolectric.buildService(com.obdavex.connect.services.notifications.service.PushNotificationService::class.java)
        .create().get().onMessageReceived(
            com.google.firebase.messaging.RemoteMessage.Builder("test@fcm").setData(data.toMap()).build()
        )
    val manager = app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    return waitFor { shadowOf(manager).allNotifications.firstOrNull() }
}

/** Taps [notification]: its intent reaches MainActivity. */
fun AppRun.tap(notification: android.app.Notification) = main.newIntent(shadowOf(notification.contentIntent).savedIntent)

/** Starts on the Feed and opens [eventId]'s details as a tapped invitation push does; waits for its [title]. */
fun AppRun.openEvent(eventId: String, title: String) {
    startOnFeed()
    main.newIntent(android.content.Intent(app, MainActivity::class.java)
        .putExtra("notification_type", "event_invite").putExtra("event_id", eventId))
    waitForScreen("EventDetailsFragment")
    waitFor { texts().contains(title) }
}

/** The content of the dialog showing now (the newest one). */
fun AppRun.latestDialog(): View =
    waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog())?.takeIf { it.isShowing }?.window?.decorView }

/** The link of the next activity the app started (a browser, maps, another app). */
fun AppRun.openedLink(): String = waitFor { shadowOf(activity).nextStartedActivity }.dataString!!

/** The view of the sheet (a dialog destination such as EventsListFragment) named [name] that shows now. */
fun AppRun.sheet(name: String): View = waitFor {
    (activity.supportFragmentManager.findFragmentById(R.id.navHostMainFragment) as NavHostFragment).childFragmentManager
        .fragments.firstOrNull { it.javaClass.simpleName == name && it.isAdded && !it.isRemoving }?.view
}

/** Sends the GraphQL [document] to the server as [email] would from another device, and returns the answer. */
fun AppRun.graphqlAs(email: String, document: String): JSONObject {
    val token = JSONObject(OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/oauth/token").post(
        FormBody.Builder().add("grant_type", "password").add("username", email).add("password", "password")
            .add("client_id", "connect-app").build()).build()).execute().body!!.string()).getString("access_token")
    val json = with(okhttp3.MediaType.Companion) { "application/json".toMediaType() }
    val body = with(okhttp3.RequestBody.Companion) { JSONObject().put("query", document).toString().toRequestBody(json) }
    return OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/graphql/").header("Authorization", "Bearer $token")
        .post(body).build()).execute().use { JSONObject(it.body!!.string()) }
}

/** Taps the row showing [text] in the popup list the app opened last. */
fun AppRun.tapPopup(text: String) = tap(text, waitFor { shadowOf(app).latestPopupWindow?.contentView })

/**
 * Runs [block] as on a phone without a network: no host name resolves (every connection of this JVM
 * goes through a proxy whose name can't be looked up); the settings are gone again afterwards.
 */
fun <T> AppRun.offline(block: () -> T): T {
    val settings = mapOf("http.proxyHost" to "offline.invalid", "http.proxyPort" to "80", "http.nonProxyHosts" to "")
    settings.forEach { (key, value) -> System.setProperty(key, value) }
    // Nor does a connection that Apollo's client keeps open from before still reach the server.
    (ApolloClient::class.java.getDeclaredField("httpCallFactory").apply { isAccessible = true }
        .get(apolloClient()) as OkHttpClient).connectionPool.evictAll()
    try {
        return block()
    } finally {
        settings.keys.forEach { System.clearProperty(it) }
    }
}

/** What Segment has queued on disk to send: the text of every file in its queue folder. */
fun AppRun.segmentQueue(): String = app.getDir("segment-disk-queue", android.content.Context.MODE_PRIVATE).walk()
    .filter { it.isFile }.joinToString("\n") { it.readBytes().toString(Charsets.ISO_8859_1) }

/** A copy of the server's record of the user with [id], as it is now. */
@Suppress("UNCHECKED_CAST")
fun AppRun.user(id: String): Map<String, Any?> = server.withData { data ->
    (data["users"] as List<Map<String, Any?>>).first { it["id"] == id }.toMap()
}

/** Changes the server's record of the user with [id]. */
@Suppress("UNCHECKED_CAST")
fun AppRun.changeUser(id: String, change: (MutableMap<String, Any?>) -> Unit) = server.withData { data ->
    change((data["users"] as List<MutableMap<String, Any?>>).first { it["id"] == id })
}

/** The view with [id] on the current screen, once it is shown. */
fun AppRun.shownView(id: Int): View = waitFor { screen?.view?.findViewById<View>(id)?.takeIf { it.isShown } }
