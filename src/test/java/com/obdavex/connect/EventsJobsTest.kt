/*
 * Drives the app end to end under Robolectric through its Events features. Each test starts an
 * AppRun and moves through the Events tab, event details, a push intent or a deep link. It then
 * checks both the texts on screen and the fixture data that run.server holds. The helpers
 * rsvpButton, openPage and viewOf read views from run.screen, so they only work once a screen has
 * been waited for. accepted and events read the server's events list inside withData, so
 * assertions follow what the app actually sent.
 */
package com.obdavex.connect

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.chip.ChipGroup
import com.obdavex.connect.features.events.ui.TAB_GOING_EVENTS
import com.obdavex.connect.features.events.ui.TAB_MY_EVENTS
import com.obdavex.connect.features.events_calendar.ui.EventsCalendarFragment
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsFragment
import com.obdavex.connect.features.events_my.ui.MyEventsFragment
import com.obdavex.connect.features.main_activity.ui.MainActivity
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The h1600dp qualifier gives the test device a 1600dp tall screen, so more rows of each list are
 * laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class EventsJobsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppRun.
     */
    private val run = AppRun()

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    fun stop() = run.close()

    /**
     * Id of the user the tests act as: it appears in an event's accepted list after an RSVP, and
     * its gcalId is the calendar the sync button opens.
     */
    private val ann = "11111111-1111-4111-8111-000000000001"

    /**
     * The details layout has three RSVP controls and only the visible one is used. first throws
     * NoSuchElementException when none is shown, so call this only after the details have loaded.
     */
    private fun rsvpButton() = listOf(R.id.bigRsvpButton, R.id.rsvp, R.id.smallRsvpButton)
        .map { run.screen!!.requireView().findViewById<View>(it) }.first { it.isShown }

    /**
     * Fixture id of "Berlin members mixer", used by the RSVP, report, location and deep-link
     * tests.
     */
    private val mixer = "66666666-6666-4666-8666-000000000001"

    private fun openEventsTab() {
        run.startOnFeed()
        // The string names the fragment expected on screen once the Events tab is selected.
        run.openTab(R.id.eventsFragment, "EventsFragment")
    }

    /**
     * A missing or non-list "accepted" value gives an empty list, while an eventId absent from the
     * fixtures makes first throw.
     */
    private fun accepted(eventId: String): List<*> = run.server.withData { data ->
        @Suppress("UNCHECKED_CAST")
        ((data["events"] as List<Map<String, Any?>>).first { it["id"] == eventId }["accepted"] as? List<*>).orEmpty()
    }

    @Test
    fun discoverShowsCategoriesWithTheirEvents() {
        openEventsTab()
        // containsAll checks only that the category and both of its events are present, not their
        // order.
        run.waitFor { run.texts().containsAll(listOf("Networking", "Berlin members mixer", "Product teardown (online)")) }
    }

    @Test
    fun rsvpYesThenNoChangesTheGuests() {
        openEventsTab()
        run.tap("Berlin members mixer")
        run.waitForScreen("EventDetailsFragment")
        // The count is read back from the screen before and after each choice, e.g. 2 going, then
        // 3 once the user accepts, then 2 again after declining.
        run.waitFor { run.texts().contains("2 going") }
        run.press(rsvpButton())
        // The popup option is matched by its localized label, so a change to that string resource
        // changes what is tapped.
        run.tapPopup(run.app.getString(R.string.events_action_going))
        run.waitFor { run.texts().contains("3 going") }
        // The server-side accepted list must agree with the screen, so the RSVP is checked as
        // actually sent and not only drawn.
        assertTrue(accepted(mixer).contains(ann))
        run.press(rsvpButton())
        run.tapPopup(run.app.getString(R.string.events_action_not_going))
        run.waitFor { run.texts().contains("2 going") }
        assertFalse(accepted(mixer).contains(ann))
    }

    @Test
    fun aMissingEventOpensTheNotFoundScreen() {
        run.startOnFeed()
        // The intent carries the same extras as an event-invite notification, with an event id
        // that is absent from the fixture events.
        run.main.newIntent(Intent(run.app, MainActivity::class.java)
            .putExtra("notification_type", "event_invite").putExtra("event_id", "66666666-6666-4666-8666-000000000099"))
        run.waitForScreen("Fragment404")
        // Back leaves the missing event for the Feed, not for its blank details screen
        run.activity.onBackPressed()
        run.waitForScreen("FeedFragment")
    }

    /**
     * Fixture event the acting user hosts; it has an online join link and can be deleted.
     */
    private val teardown = "66666666-6666-4666-8666-000000000003"
    /**
     * Fixture event with no comments, marked premium, with its own premium link.
     */
    private val founders = "66666666-6666-4666-8666-000000000005"

    /** The Events tab's page of type [T], once its view is there. */
    private inline fun <reified T : Fragment> page(): View =
        run.waitFor { run.screen!!.childFragmentManager.fragments.firstOrNull { it is T }?.view }

    private fun openPage(position: Int) {
        // Sets the ViewPager page directly instead of swiping; position takes the TAB_ constants.
        run.screen!!.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = position
    }

    private fun viewOf(id: Int): View = run.screen!!.requireView().findViewById(id)

    /**
     * toList copies the list, so callers iterate a snapshot outside withData rather than the
     * server's live list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun events(): List<Map<String, Any?>> = run.server.withData { data -> (data["events"] as List<Map<String, Any?>>).toList() }

    @Test
    fun invitedSectionListsTheEventsImInvitedTo() {
        openEventsTab()
        val discover = page<DiscoverEventsFragment>()
        // the section opens once the invitations are counted
        run.waitFor { discover.findViewById<android.widget.TextView>(R.id.invitedAmount)?.takeIf { it.isShown && it.text.toString() == "1" } }
        // The whole invited container is the tap target, not the count text.
        run.press(discover.findViewById(R.id.container))
        val list = run.sheet("EventsListFragment")
        run.waitFor { run.texts(list).contains("Berlin members mixer") }
        // The invited sheet must leave out events the user is not invited to and must not show the
        // empty-state text.
        assertFalse(run.texts(list).contains("Morning 10k"))
        assertFalse(run.texts(list).contains(run.app.getString(R.string.event_no_events_invited)))
    }

    @Test
    fun seeAllListsAllOfACategorysEvents() {
        openEventsTab()
        val recycler = page<DiscoverEventsFragment>().findViewById<RecyclerView>(R.id.discoverEventsRecycler)
        // Each attempt scrolls to the last row so the Workshops category gets bound. A null
        // adapter falls back to itemCount 1, so scrolling goes to position 0.
        val title = run.waitFor { recycler.scrollToPosition((recycler.adapter?.itemCount ?: 1) - 1); findText(recycler, "Workshops") }
        // The See all button is looked up inside the title's parent, so the button pressed belongs
        // to the Workshops row and not to another category.
        run.press((title.parent as View).findViewById(R.id.seeAllButton))
        val list = run.sheet("EventsListFragment")
        run.waitFor { run.texts(list).containsAll(listOf("Workshop 1", "Workshop 2")) }
    }

    @Test
    fun myEventsShowGoingHostingAndPast() {
        openEventsTab()
        openPage(TAB_MY_EVENTS)
        val my = page<MyEventsFragment>()
        run.waitFor { run.texts(my).contains("Morning 10k") }
        // loaded: the spinners are gone
        assertTrue(listOf(R.id.acceptedEventsProgress, R.id.hostedAmountProgress, R.id.pastAmountProgress)
            .none { my.findViewById<View>(it).isShown })
        // hostingText may not exist until the page has loaded, hence the waitFor around the
        // lookup.
        run.press(run.waitFor { my.findViewById<View>(R.id.hostingText) })
        val hosting = run.sheet("EventsListFragment")
        run.waitFor { run.texts(hosting).contains("Product teardown (online)") }
        assertFalse(run.texts(hosting).contains("Morning 10k"))
        // Back closes the hosting sheet. Waiting until it is detached keeps the next run.sheet
        // call from returning the closing one.
        run.activity.onBackPressed()
        run.waitFor { !hosting.isAttachedToWindow }
        run.press(my.findViewById(R.id.pastText))
        run.waitFor { run.texts(run.sheet("EventsListFragment")).contains("Autumn picnic") }
    }

    @Test
    fun calendarSyncOpensTheServersCalendar() {
        openEventsTab()
        openPage(TAB_MY_EVENTS)
        run.press(run.waitFor { page<MyEventsFragment>().findViewById<View>(R.id.sync_calendar_button) })
        val link = run.openedLink()
        // The expected link is built from the stored gcalId, so the test follows the fixture
        // instead of hard-coding the calendar id.
        val calendarId = run.server.withData { data ->
            @Suppress("UNCHECKED_CAST")
            (data["users"] as List<Map<String, Any?>>).first { it["id"] == ann }["gcalId"] as String
        }
        assertEquals("https://www.google.com/calendar/render?cid=$calendarId", link)
    }

    @Test
    fun calendarListsMyEventsByDate() {
        openEventsTab()
        openPage(TAB_GOING_EVENTS)
        val calendar = page<EventsCalendarFragment>()
        // takeIf yields null until both titles appear, so waitFor retries; it then returns the
        // texts in their on-screen order.
        val texts = run.waitFor { run.texts(calendar).takeIf { it.containsAll(listOf("Morning 10k", "Product teardown (online)")) } }
        // The earlier-dated event must be listed first.
        assertTrue(texts.indexOf("Morning 10k") < texts.indexOf("Product teardown (online)"))
    }

    @Test
    fun deletingMyEventRemovesItFromTheServer() {
        run.openEvent(teardown, "Product teardown (online)")
        run.press(viewOf(R.id.editImageView))
        run.tapPopup(run.app.getString(R.string.event_delete_event))
        // Confirms deletion in the yes/no dialog that the delete option opens.
        run.press(run.latestDialog().findViewById(R.id.yesButton))
        // The server removal is awaited first; the details screen must then close and not stay on
        // the deleted event.
        run.waitFor { events().none { it["id"] == teardown } }
        run.waitFor { run.screen?.javaClass?.simpleName != "EventDetailsFragment" }
    }

    @Test
    fun reportingAnEventSendsTheChosenReason() {
        run.openEvent(mixer, "Berlin members mixer")
        run.press(viewOf(R.id.flagImageView))
        val dialog = run.latestDialog()
        // Clicks the first reason chip; the assertion below expects that chip to send SPAM.
        dialog.findViewById<ChipGroup>(R.id.chipGroup).getChildAt(0).performClick()
        run.press(dialog.findViewById(R.id.yesButton))
        val report = run.waitFor {
            // The reports list may be absent or empty at first; the safe casts give null, so
            // waitFor keeps retrying.
            run.server.withData { data -> (data["reports"] as? List<*>)?.firstOrNull() as? Map<*, *> }
        }
        assertEquals(mixer, report["entityId"])
        assertEquals("SPAM", report["reason"])
        // After sending, a thank-you dialog with the reported text must appear.
        run.waitFor { findText(run.latestDialog(), run.app.getString(R.string.feed_event_reported_successfuly)) }
    }

    @Test
    fun anEventWithoutCommentsShowsNoCommentsTitle() {
        run.openEvent(founders, "Founders dinner")
        assertFalse(run.texts().contains(run.app.getString(R.string.event_details_comments_title)))
    }

    @Test
    fun theLocationOpensMapsDirections() {
        run.openEvent(mixer, "Berlin members mixer")
        run.tap("Brandenburg Gate")
        // Tapping the address opens a choice dialog, and option1Button is the directions choice.
        // The expected link carries the event's coordinates with the comma percent-encoded.
        run.press(run.latestDialog().findViewById(R.id.option1Button))
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=52.5163%2C13.3777", run.openedLink())
    }

    @Test
    fun theHostOpensTheConferenceLink() {
        run.openEvent(teardown, "Product teardown (online)")
        // The small join button is the one shown on this host's details screen.
        run.press(viewOf(R.id.joinOnlineSmall))
        assertEquals("https://meet.example.com/teardown", run.openedLink())
    }

    @Test
    fun aPremiumEventShowsItsLabelAndOpensItsLink() {
        run.openEvent(founders, "Founders dinner")
        assertTrue(run.texts().contains(run.app.getString(R.string.events_premium_type_hosted_by_obdavex)))
        run.press(viewOf(R.id.openPremiumLinkButton))
        assertEquals("https://example.com/premium/founders-dinner", run.openedLink())
    }

    @Test
    fun aDeepLinksEntityIdOpensTheEvent() {
        run.startOnFeed()
        // AppsFlyer hands its deep link to the listener the app subscribed at start.
        val appsFlyer = Class.forName("com.appsflyer.internal.AFa1uSDK").getMethod("values").invoke(null)
        val listener = appsFlyer.javaClass.getField("AFInAppEventType").get(appsFlyer) as DeepLinkListener
        // The deep link carries only entity_id and a false is_deferred flag; the app must resolve
        // entity_id to the event and open its details.
        listener.onDeepLinking(DeepLinkResult(DeepLink.AFInAppEventType(
            JSONObject().put("entity_id", mixer).put("is_deferred", false)), null))
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("Berlin members mixer") }
    }

    @Test
    fun theNearMeCardAsksForLocationAndGoesOnceGranted() {
        openEventsTab()
        val discover = page<DiscoverEventsFragment>()
        run.press(run.waitFor { discover.findViewById<View>(R.id.addLocation) })
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test reads it from the activity's shadow.
        val request = run.waitFor { shadowOf(run.activity).lastRequestedPermission }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // The permissions are granted in the shadow application first, so later permission checks
        // succeed.
        shadowOf(run.app).grantPermissions(*request.requestedPermissions)
        // No system UI will call back under Robolectric, so the grant result for every requested
        // permission is delivered to the activity by hand.
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // The add-location card is removed once location permission is granted.
        run.waitFor { discover.findViewById<View>(R.id.addLocation) == null }
    }
}
