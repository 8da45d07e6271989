/*
 * Drives the running app under Robolectric through its notification paths: each test starts on the
 * feed through the shared run, then either delivers a push or opens the bell list, and checks the
 * screen it reaches as well as the records the test server holds. A push carries a type plus the
 * id of what it points at, and a tap must land on the matching details or comments screen. Server
 * records are read and searched through withData. The run is closed after every test by stop.
 */
package com.obdavex.connect

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.obdavex.connect.services.notifications.service.PushNotificationService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.os.Looper
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own run, which
     * stop closes afterwards.
     */
    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Ids of records in the server's seed data; the tests find records by comparing against these
     * exact strings.
     */
    private val ann = "11111111-1111-4111-8111-000000000001"
    private val dana = "11111111-1111-4111-8111-000000000004"
    private val post = "44444444-4444-4444-8444-000000000001"
    private val event = "66666666-6666-4666-8666-000000000001"
    private val announcement = "88888888-8888-4888-8888-000000000001"

    /** Delivers a push, taps it and waits for [screen] showing [text]; the shade is then cleared for the next push. */
    private fun openPush(screen: String, text: String, vararg data: Pair<String, String>) {
        // receivePush hands back the notification it posted, and that notification is tapped at
        // once.
        run.tap(run.receivePush(*data))
        run.waitForScreen(screen)
        // Waiting for the text as well as the screen shows the details were loaded for the id the
        // push carried.
        run.waitFor { run.texts().contains(text) }
        (run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * Reads the server's notification with [id]; first throws NoSuchElementException when no
     * record has that id.
     */
    private fun notification(id: String): Map<*, *> = run.server.withData { data ->
        (data["notifications"] as List<*>).map { it as Map<*, *> }.first { it["id"] == id }
    }

    @Test
    fun pushIsShownOnTheAppChannelAndItsTapOpensTheEvent() {
        run.startOnFeed()
        val notification = run.receivePush(
            "type" to "event_invite", "text" to "Carl invited you", "event_id" to "66666666-6666-4666-8666-000000000001"
        )
        // The push must be posted on the channel whose id the app declares in its resources as the
        // default.
        assertEquals(run.app.getString(R.string.default_notification_channel_id), notification.channelId)
        run.tap(notification)
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("Berlin members mixer") }
    }

    @Test
    fun pushesAboutAPostAMemberOrAnAnnouncementOpenThem() {
        run.startOnFeed()
        // The key that carries the id follows the target: post_id, user_id or announcement_id,
        // each opening its own details screen.
        openPush("PostDetailsFragment", "Seed round checklist", "type" to "like_post", "text" to "Carl liked your post", "post_id" to post)
        openPush("MemberDetailsFragment", "Dana Requester", "type" to "friend_request", "text" to "Dana sent you a request", "user_id" to dana)
        openPush("AnnouncementDetailsFragment", "Connect 2.6 is here",
            "type" to "new_announcement", "text" to "Connect 2.6", "announcement_id" to announcement)
    }

    @Test
    fun commentPushesOpenTheCommentsOfTheirPostEventOrAnnouncement() {
        run.startOnFeed()
        // A comment-type push opens the comments of the item named by its id key, rather than the
        // item's details.
        openPush("CommentsFragment", "Super useful, thanks Ann!", "type" to "new_post_comment", "text" to "Eve commented", "post_id" to post)
        // Leaving the comments screen first means the next waitForScreen cannot pass early on the
        // CommentsFragment that is still shown.
        leaveComments()
        openPush("CommentsFragment", "Bring your business cards!", "type" to "event_comment_like", "text" to "Eve liked", "event_id" to event)
        leaveComments()
        openPush("CommentsFragment", "Love the new calendar sync.",
            "type" to "announcement_comment_mention", "text" to "Carl mentioned you", "announcement_id" to announcement)
    }

    private fun leaveComments() {
        run.activity.onBackPressed()
        // Waits only until the comments screen is gone, whatever screen replaces it.
        run.waitFor { run.screen?.javaClass?.simpleName != "CommentsFragment" }
    }

    @Test
    fun aNewPushTokenRegistersTheDeviceOnTheServer() {
        run.startOnFeed()
        // Builds the push service directly and hands it a new token, as the platform does when the
        // token changes; the server must then list that token among the devices of the user with
        // the ann id.
        Robolectric.buildService(PushNotificationService::class.java).create().get().onNewToken("token-2")
        run.waitFor {
            run.server.withData { data ->
                (data["users"] as List<*>).map { it as Map<*, *> }.first { it["id"] == ann }["devices"] as? List<*>
            }?.contains("token-2")
        }
    }

    @Test
    fun theBellOpensTheNotificationsWhichAreMarkedSeenAndATapReadsAndOpensOne() {
        run.startOnFeed()
        openBell()
        run.waitForScreen("NotificationsActivityFragment")
        run.waitFor { run.texts().contains("Eve commented on your post") }
        // Opening the list is enough for the server to mark this notification seen, without any
        // tap.
        run.waitFor { notification("99999999-9999-4999-8999-000000000001")["isSeen"] == true }
        run.tap("Dana sent you a friend request")
        run.waitForScreen("MemberDetailsFragment")
        // Tapping one notification marks only that one read.
        run.waitFor { notification("99999999-9999-4999-8999-000000000002")["isRead"] == true }
        // The first notification was only seen, never tapped, so it must still be unread.
        assertTrue(notification("99999999-9999-4999-8999-000000000001")["isRead"] == false)
    }

    /** Taps the bell once the feed has loaded (while it loads, the bell has no action) and waits for the notifications. */
    private fun openBell() {
        // Waits for the counter to be shown, which signals that the feed has loaded and the bell
        // has an action.
        run.waitFor { run.screen?.view?.findViewById<View>(R.id.notificationsCounter)?.isShown }
        run.press(view(R.id.notificationsIcon))
        run.waitForScreen("NotificationsActivityFragment")
    }

    private fun view(id: Int): View = run.shownView(id)

    /**
     * Lists the user ids of an announcement's reactions; a missing reactions list reads as empty.
     */
    private fun reactedBy(announcementId: String): List<Any?> = run.server.withData { data ->
        val a = (data["announcements"] as List<*>).map { it as Map<*, *> }.first { it["id"] == announcementId }
        (a["reactions"] as? List<*>).orEmpty().map { (it as Map<*, *>)["userId"] }
    }

    @Test
    fun announcementsListOpensDetailsThatTakeAReactionAndItsTakingBackTheLinkAndComments() {
        run.startOnFeed()
        openBell()
        run.waitFor { run.texts().containsAll(listOf("Connect 2.6 is here", "Summer meetup dates")) }
        run.tap("Connect 2.6 is here")
        run.waitForScreen("AnnouncementDetailsFragment")
        run.waitFor { run.texts().contains("Sync your events to Google Calendar and follow topics in your networks.") }

        // The first press adds a reaction from the ann user, and the same button takes it back at
        // the end of the test.
        run.press(view(R.id.like))
        run.waitFor { ann in reactedBy(announcement) }

        run.press(view(R.id.announcementAction))
        // The action button starts a view intent; the shadow records the intent without starting
        // the activity, so its action and URL can be checked.
        val browser = run.waitFor { shadowOf(run.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/news/2-6", browser.dataString)

        run.press(view(R.id.comment))
        run.waitForScreen("CommentsFragment")
        run.waitFor { run.texts().contains("Love the new calendar sync.") }
        run.activity.onBackPressed()
        run.waitForScreen("AnnouncementDetailsFragment")

        run.press(view(R.id.like))
        run.waitFor { ann !in reactedBy(announcement) }
    }

    /** Eve comments [times] on Ann's post through the server's API, which notifies Ann each time. */
    private fun eveCommentsOnAnnsPost(times: Int) {
        // Signs in as another member through the server's password grant to get a bearer token;
        // the !! fails the test if the response has no body.
        val token = JSONObject(OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/oauth/token").post(
            okhttp3.FormBody.Builder().add("grant_type", "password").add("username", "eve@example.com").add("password", "password")
                .add("client_id", "connect-app").build()).build()).execute().body!!.string()).getString("access_token")
        repeat(times) {
            // Each pass sends one GraphQL mutation creating a comment, and the repeat index
            // numbers the comments from 0 to times-1.
            val body = JSONObject().put("query", "mutation { createPostComment(postId: \"$post\", text: \"Note $it\") { id } }")
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/graphql/").header("Authorization", "Bearer $token")
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
    }

    @Test
    fun theNotificationsListLoadsItsNextPageAtTheEnd() {
        // Twenty new notifications are created first, so the older seeded invite is not among the
        // items loaded first, as the assertion below checks.
        eveCommentsOnAnnsPost(20)
        run.startOnFeed()
        openBell()
        // Holds until the list's adapter has at least 20 items.
        val list = run.waitFor { run.screen?.view?.findViewById<RecyclerView>(R.id.notificationsRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) >= 20 } }
        assertTrue("Carl invited you to Berlin members mixer" !in run.texts())
        // Scrolls to the end, as a user would, until the next page's oldest notification shows there.
        run.waitFor {
            // Each pass jumps to the last item, idles the main looper 50 ms so layout runs, then
            // nudges the list by one pixel so its scroll listeners fire; stopScroll ends that
            // smooth scroll before the texts are read.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.smoothScrollBy(0, 1)
            list.stopScroll()
            run.texts().contains("Carl invited you to Berlin members mixer")
        }
    }

    @Test
    fun segmentGetsTheMemberAndTheTrackedAction() {
        run.startOnFeed()
        openPush("AnnouncementDetailsFragment", "Connect 2.6 is here",
            "type" to "new_announcement", "text" to "Connect 2.6", "announcement_id" to announcement)
        run.press(view(R.id.announcementAction))
        // waitFor is given 30 here, where the other waits use its default; the Segment queue must
        // hold both the tracked event name and the member's auth id.
        run.waitFor(30) { run.segmentQueue().let { it.contains("announcement_card_clicked") && it.contains("auth0|member-ann") } }
    }

    /** The user id Crashlytics would attach to a crash report (its in-memory user metadata). */
    private fun crashlyticsUserId(): String? {
        // Reads a private field by reflection; getDeclaredField throws NoSuchFieldException if
        // Crashlytics has no field by that name.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val metadata = FirebaseCrashlytics.getInstance().field("core").field("controller").field("userMetadata")
        return metadata.javaClass.getMethod("getUserId").invoke(metadata) as String?
    }

    @Test
    fun crashlyticsGetsTheSignedInMembersId() {
        // Setting a different id first means the wait below passes only once the app sets the id
        // of the member who signed in.
        FirebaseCrashlytics.getInstance().setUserId("none")
        run.startOnFeed("carl@example.com")
        run.waitFor { crashlyticsUserId() == "auth0|member-carl" }
    }

    @Test
    fun chatScreensOpenFromTheirActions() {
        run.startOnFeed()
        // Navigates by action ids on the main nav controller, so no button on screen is involved.
        val nav = Navigation.findNavController(run.activity, R.id.navHostMainFragment)
        nav.navigate(R.id.openChatsList)
        run.waitForScreen("ChatsFragment")
        nav.navigate(R.id.openSearchUsersForChat)
        run.waitForScreen("SearchMembersForChatFragment")
    }
}
