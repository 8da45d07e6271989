/*
 * Robolectric tests drive the whole app through AppRun against the stub server: they sign in, open
 * screens, type, tap and answer pickers and dialogs. They then check the outcome on both sides,
 * polling the server's data through withData and the screen's texts through waitFor. Each test
 * gets its own AppRun and closes it afterwards. Helper methods here reach a screen first
 * (openNewEvent, openEvent, the review screen) and build on the state it leaves, so their order of
 * calls matters.
 */
package com.obdavex.connect

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager
import com.unsplash.pickerandroid.photopicker.data.UnsplashLinks
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import com.unsplash.pickerandroid.photopicker.data.UnsplashUrls
import com.unsplash.pickerandroid.photopicker.data.UnsplashUser
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Creating events, their place, invitations, guests and reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class EventCreateJobsTest {

    /**
     * JUnit makes a new instance for every test method, so each test starts its own stub server on
     * the fixed port, and stop must release that port before the next test.
     */
    private val run = AppRun()

    /**
     * Runs after each test, whether it passed or failed, so the port and the static state that
     * close resets are free again.
     */
    @After
    fun stop() = run.close()

    /**
     * Ids of records in the stub server's example data; the tests compare them with the id fields
     * and lists the server stores.
     */
    private val teardown = "66666666-6666-4666-8666-000000000003"
    private val mixer = "66666666-6666-4666-8666-000000000001"
    private val picnic = "66666666-6666-4666-8666-000000000004"
    private val ann = "11111111-1111-4111-8111-000000000001"
    private val ben = "11111111-1111-4111-8111-000000000002"
    private val dana = "11111111-1111-4111-8111-000000000004"
    private val runners = "22222222-2222-4222-8222-000000000003"

    /**
     * Waits only until the view is in the current screen's tree, not until it is shown; while the
     * screen or its view is null, the wait goes on.
     */
    private fun viewOf(id: Int): View = run.waitFor { run.screen?.view?.findViewById<View>(id) }

    /**
     * Returns a shallow copy of the first matching event, taken inside withData, or null when
     * nothing matches, which keeps waitFor polling.
     */
    @Suppress("UNCHECKED_CAST")
    private fun event(where: (Map<String, Any?>) -> Boolean): Map<String, Any?>? =
        run.server.withData { data -> (data["events"] as List<Map<String, Any?>>).firstOrNull(where)?.toMap() }

    /**
     * Every creation test starts here: signed in on the Feed, then the Events tab, then its create
     * button.
     */
    private fun openNewEvent() {
        run.startOnFeed()
        run.openTab(R.id.eventsFragment, "EventsFragment")
        run.press(viewOf(R.id.createEventButton))
        run.waitForScreen("CreateEventFragment")
    }

    /**
     * Goes through AppRun.type, so the app has caught up both before and after the text is set.
     */
    private fun type(id: Int, text: String) = run.type(viewOf(id) as EditText, text)

    /** Picks the start date and time in the screen's pickers, as the user's OK does. */
    private fun pickStart(date: LocalDate, time: LocalTime) {
        run.press(viewOf(R.id.startDate))
        val datePicker = run.waitFor { run.screen!!.childFragmentManager.findFragmentByTag("StartDatePicker") as? DatePickerDialog }
        // The picker's month is zero-based: for a date in March, monthValue 3 is passed as 2.
        datePicker.onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        // The screen receives the date through the listener call, in place of the user's OK; the
        // dialog is then dismissed by hand.
        datePicker.notifyOnDateListener()
        datePicker.dismiss()
        // The press is held back until the time field is enabled, so it is not spent on a disabled
        // view.
        run.waitFor { viewOf(R.id.startTime).isEnabled }
        run.press(viewOf(R.id.startTime))
        val timePicker = run.waitFor { run.screen!!.childFragmentManager.findFragmentByTag("StartTimePicker") as? TimePickerDialog }
        // Calls the time listener directly with seconds set to 0; 18:00 passes hour 18 and minute
        // 0.
        timePicker.onTimeSetListener.onTimeSet(timePicker, time.hour, time.minute, 0)
        timePicker.dismiss()
    }

    /** Picks a photo on Unsplash (its picker screen returns the photo) and confirms it. */
    private fun pickUnsplashPhoto(url: String) {
        run.press(viewOf(R.id.eventImageView))
        run.press(run.sheet("ImageSourcePickerFragment").findViewById(R.id.unsplashButton))
        // The picker activity itself never runs. The test takes the intent that was started for a
        // result, checks that it targets UnsplashPickerActivity, and answers it with one photo.
        val pick = run.waitFor { shadowOf(run.activity).nextStartedActivityForResult }
        assertEquals(UnsplashPickerActivity::class.java.name, pick.intent.component?.className)
        // Full and regular both hold the given url, so whichever one the app keeps, the server
        // should record that url.
        val photo = UnsplashPhoto("u1", UnsplashUrls(full = url, regular = url), UnsplashUser("Jo Doe", "jodoe", UnsplashLinks("https://unsplash.com/@jodoe")))
        shadowOf(run.activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(UnsplashPickerActivity.EXTRA_PHOTOS, arrayListOf(photo)))
        run.waitForScreen("UnsplashConfirmFragment")
        run.press(viewOf(R.id.selectImageButton))
        run.waitForScreen("CreateEventFragment")
    }

    @Test
    fun anOnlineEventIsCreatedAndItsDetailsOpen() {
        openNewEvent()
        type(R.id.eventEditText, "Design critique")
        type(R.id.descriptionEditText, "Bring one screen to discuss.")
        type(R.id.conferenceLinkEditText, "https://meet.example.com/critique")
        // Three days ahead keeps the start in the future on whatever day the test runs.
        pickStart(LocalDate.now().plusDays(3), LocalTime.of(18, 0))
        pickUnsplashPhoto("http://127.0.0.1:18080/files/event-online.png")
        run.press(viewOf(R.id.createEventButton))
        // Create opens a terms dialog, which the test accepts by checking its box and pressing
        // agree.
        val terms = run.latestDialog()
        terms.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        run.press(terms.findViewById(R.id.agreeButton))
        // Polls the server until the event appears, then compares the stored fields with what was
        // typed. Images must hold exactly one entry, or single throws.
        val created = run.waitFor { event { it["title"] == "Design critique" } }
        assertEquals("Bring one screen to discuss.", created["text"])
        assertEquals("https://meet.example.com/critique", created["conferenceLink"])
        assertEquals("http://127.0.0.1:18080/files/event-online.png", (created["images"] as List<*>).map { it as Map<*, *> }.single()["url"])
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("Design critique") }
        // Back leaves the new event for the Events tab it was created from
        run.activity.onBackPressed()
        run.waitForScreen("EventsFragment")
    }

    @Test
    fun theHostEditsTheEventAndItsDetailsShowTheChange() {
        run.openEvent(teardown, "Product teardown (online)")
        run.press(viewOf(R.id.editImageView))
        run.tapPopup(run.app.getString(R.string.event_edit_event))
        run.waitForScreen("CreateEventFragment")
        val title = viewOf(R.id.eventEditText) as EditText
        // Waits for the form to show the stored title, so the typed text replaces the loaded title
        // and not an empty field.
        run.waitFor { title.text.toString() == "Product teardown (online)" }
        type(R.id.eventEditText, "Product teardown, part 2")
        // The button is pressed once it is enabled, so the press is not lost on a disabled view.
        run.press(run.waitFor { viewOf(R.id.createEventButton).takeIf { it.isEnabled } })
        run.waitFor { event { it["id"] == teardown }!!["title"] == "Product teardown, part 2" }
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("Product teardown, part 2") }
    }

    @Test
    fun createStaysOffUntilTheStartAndAPhotoAreSet() {
        openNewEvent()
        type(R.id.eventEditText, "Design critique")
        pickStart(LocalDate.now().plusDays(3), LocalTime.of(18, 0))
        // Seeing 18:00 confirms the start reached the screen, so the disabled button cannot be put
        // down to an unset start.
        run.waitFor { run.texts().contains("18:00") }
        assertFalse(viewOf(R.id.createEventButton).isEnabled)
    }

    @Test
    fun theEventsPlaceComesFromPlacesWithItsTimeZone() {
        openNewEvent()
        val start = LocalDate.now().plusDays(3)
        pickStart(start, LocalTime.of(18, 0))
        run.press(viewOf(R.id.locationEditText))
        run.waitForScreen("SearchPlacesFragment")
        type(R.id.searchPlaceEditText, "Bryant")
        run.tap("Bryant Park")
        run.waitForScreen("CreateEventFragment")
        run.waitFor { run.texts().containsAll(listOf("Bryant Park", "New York, NY 10018, USA")) }
        // The expected offset is computed for New York on the chosen date, so it follows daylight
        // saving: pattern O gives GMT-4 in summer and GMT-5 in winter.
        val offset = ZonedDateTime.of(start, LocalTime.of(18, 0), ZoneId.of("America/New_York")).format(DateTimeFormatter.ofPattern("O"))
        run.waitFor { run.texts().contains(offset) }
    }

    @Test
    fun aPlaceSearchThatFailsShowsNoResults() {
        openNewEvent()
        run.press(viewOf(R.id.locationEditText))
        run.waitForScreen("SearchPlacesFragment")
        // The wait stays inside the block, so the search fails while no host resolves, and the
        // proxy settings are cleared only after the no-results text shows.
        run.offline {
            type(R.id.searchPlaceEditText, "Bryant")
            run.waitFor { viewOf(R.id.noSearchResultsTextView).isShown }
        }
    }

    @Test
    fun theHostInvitesAMemberAndANetworkAfterConfirming() {
        run.openEvent(teardown, "Product teardown (online)")
        run.press(viewOf(R.id.bigInviteGuestsButton))
        run.waitForScreen("EventInviteesFragment")
        val pager = viewOf(R.id.viewPager) as ViewPager
        // The people search field sits on the pager's first page, so it is looked up under the
        // pager.
        run.type(run.waitFor { pager.findViewById<EditText>(R.id.peopleSearch) }, "Dana")
        val danaRow = run.waitFor { findText(pager, "Dana Requester") }
        // The toggle is taken from the row holding the name, because every row's toggle has the
        // same id.
        run.press(rowOf(danaRow).findViewById(R.id.invitationStatusImage))
        // The second page holds networks such as Runners Club.
        pager.currentItem = 1
        val runnersRow = run.waitFor { findText(pager, "Runners Club") }
        run.press(rowOf(runnersRow).findViewById(R.id.invitationStatusImage))
        // Choosing a network asks for confirmation, and sending the invitations asks again.
        run.press(run.latestDialog().findViewById(R.id.yesButton))
        run.waitFor { viewOf(R.id.inviteMembers).isEnabled }
        run.press(viewOf(R.id.inviteMembers))
        run.press(run.latestDialog().findViewById(R.id.yesButton))
        // Passes once the server lists Dana among the invited users and Runners Club among the
        // invited networks.
        run.waitFor { event { it["id"] == teardown }!!.let { (it["invited"] as List<*>).contains(dana) && (it["invitedNetworks"] as List<*>).contains(runners) } }
        run.waitForScreen("EventDetailsFragment")
    }

    @Test
    fun aGuestSearchWithQuotesFindsTheMember() {
        // The server's record changes before the app starts, so the quoted name is there from the
        // first load; the search text itself also holds quotes.
        run.changeUser(dana) { it["lastName"] = "\"DJ\" Requester" }
        run.openEvent(teardown, "Product teardown (online)")
        run.press(viewOf(R.id.bigInviteGuestsButton))
        run.waitForScreen("EventInviteesFragment")
        val pager = viewOf(R.id.viewPager) as ViewPager
        run.type(run.waitFor { pager.findViewById<EditText>(R.id.peopleSearch) }, "\"DJ\"")
        run.waitFor { findText(pager, "Dana \"DJ\" Requester") }
    }

    /** The list row that holds [view]. */
    private fun rowOf(view: View): View {
        var row: View = view
        // Climbs through parents until it reaches memberItemRoot; for a view outside such a row, a
        // parent that is not a View makes the cast throw.
        while (row.id != R.id.memberItemRoot) row = row.parent as View
        return row
    }

    @Test
    fun guestsShowGoingAndInvitedTabs() {
        run.openEvent(mixer, "Berlin members mixer")
        run.press(viewOf(R.id.invitedUsersHolder))
        run.waitForScreen("EventMembersFragment")
        run.waitFor { run.texts().containsAll(listOf("Carl Friend", "Ben Newcomer")) }
        (viewOf(R.id.eventUsersViewPager) as ViewPager).currentItem = 1
        run.waitFor { run.texts().contains("Ann Member") }
    }

    @Test
    fun aSecondGuestSearchShowsOnlyItsOwnMatches() {
        run.openEvent(mixer, "Berlin members mixer")
        run.press(viewOf(R.id.invitedUsersHolder))
        run.waitForScreen("EventMembersFragment")
        run.waitFor { run.texts().containsAll(listOf("Carl Friend", "Ben Newcomer")) }
        // Reads texts only from the accepted members' search results.
        fun found() = run.texts(viewOf(R.id.searchAcceptedMembersRecycler))
        type(R.id.acceptedPeopleSearch, "Carl")
        // Each wait checks both that the name matches and that the other name is absent, so
        // results left over from the first search fail the second.
        run.waitFor { found().let { "Carl Friend" in it && "Ben Newcomer" !in it } }
        type(R.id.acceptedPeopleSearch, "Ben")
        run.waitFor { found().let { "Ben Newcomer" in it && "Carl Friend" !in it } }
    }

    /**
     * Null when the event has no review by the user, which lets waitFor keep polling; the event
     * itself must exist, or !! throws.
     */
    private fun review(eventId: String, userId: String): Map<*, *>? =
        event { it["id"] == eventId }!!["reviews"].let { it as List<*> }.map { it as Map<*, *> }.firstOrNull { it["userId"] == userId }

    /** Rates [stars] and writes [text] on the open review screen, then sends it. */
    private fun writeReview(stars: Int, text: String) {
        run.waitForScreen("EventReviewFragment")
        // Star n sits at index n-1, so a rating of 4 presses star4.
        val starViews = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
        val starsView = viewOf(R.id.stars)
        run.press(starsView.findViewById(starViews[stars - 1]))
        // the screen shows the new rating (stars up to it lit) before the text is typed
        fun lit(star: Int) = ImageViewCompat.getImageTintList(starsView.findViewById<ImageView>(starViews[star - 1])) != null
        // A star counts as lit when a tint is set. For 4 stars, star4 must be lit and star5 not; a
        // rating of 5 skips the second check, as there is no sixth star.
        run.waitFor { lit(stars) && (stars == 5 || !lit(stars + 1)) }
        type(R.id.reviewMessage, text)
        run.waitFor { viewOf(R.id.sendReview).isEnabled }
        run.press(viewOf(R.id.sendReview))
        // Sending has finished once the thanks button's text shows.
        run.waitFor { run.texts().contains(run.app.getString(R.string.review_thanks_button)) }
    }

    @Test
    fun attendedEventsAreOfferedForReviewAfterTheRefresh() {
        // Starts without startOnFeed, since this sign-in is expected to land on the review list.
        run.signedIn("ben@example.com").start()
        run.waitForScreen("EventReviewsFragment")
        run.waitFor { run.texts().contains("Autumn picnic") }
        run.press(viewOf(R.id.writeReview))
        writeReview(4, "Great food.")
        val saved = run.waitFor { review(picnic, ben) }
        assertEquals(4, saved["rating"])
        assertEquals("Great food.", saved["text"])
    }

    @Test
    fun aReviewPushLetsMeEditMyReview() {
        run.startOnFeed()
        // Tapping the notification hands its intent, which carries the picnic's event id, to
        // MainActivity.
        run.tap(run.receivePush("type" to "event_review", "text" to "How was it?", "event_id" to picnic))
        run.waitForScreen("EventDetailsFragment")
        run.press(viewOf(R.id.writeReview))
        writeReview(3, "Too windy.")
        // Waits until the server's review by ann holds both the new rating and the new text.
        run.waitFor { review(picnic, ann)?.takeIf { it["rating"] == 3 && it["text"] == "Too windy." } }
    }
}
