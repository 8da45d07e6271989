/*
 * Robolectric tests that drive the members, friends, nearby and profile screens through an AppRun
 * and check each user action against the server's user records. A test starts the app on the feed
 * and opens a tab. It then presses views, taps texts or types, and waits for on-screen text or for
 * a field of a user map to change, such as friends, requestsFrom, location, nearMeRadius or
 * telegram. Helpers cover the common paths: opening the members tab, opening a profile, finding a
 * view on the current screen or in the newest dialog, and granting a fine-location request
 * together with a GPS fix. The run is closed after every test.
 */
package com.obdavex.connect

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.features.feed.ui.view.PostView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every test here runs on a screen 1600dp tall, so long screens such as a profile lay out more of
 * their rows at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MembersJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRun and none is
     * shared.
     */
    private val run = AppRun()

    /**
     * Runs after each test, whether it passed or failed, so the next test starts from a closed
     * run.
     */
    @After
    fun stop() = run.close()

    /**
     * User ids as they appear in the server data. The tests treat ann as the member that
     * startOnFeed() signs in when given no email, so most checks read her record.
     */
    private val ann = "11111111-1111-4111-8111-000000000001"
    private val ben = "11111111-1111-4111-8111-000000000002"
    private val carl = "11111111-1111-4111-8111-000000000003"
    private val dana = "11111111-1111-4111-8111-000000000004"
    private val eve = "11111111-1111-4111-8111-000000000005"

    /**
     * Every way into a tab starts the app on the feed first, so a test that calls this always
     * begins from a fresh start.
     */
    private fun openTab(id: Int, name: String) {
        run.startOnFeed()
        run.openTab(id, name)
    }

    /**
     * Looks the id up on whatever screen is current when the check runs, so it still works after
     * navigation has replaced the screen.
     */
    private fun view(id: Int): View = run.waitFor { run.screen?.view?.findViewById<View>(id) }

    private fun user(id: String) = run.user(id)

    /**
     * The field is looked up afresh on each call, so typing still reaches it after the screen has
     * changed.
     */
    private fun type(field: Int, text: String) = run.type(view(field) as EditText, text)

    /**
     * Reads a list field of a user record. A missing field or a non-list field counts as an empty
     * list, so checks such as dana !in ids(...) pass when the field is absent.
     */
    private fun ids(user: Map<String, Any?>, field: String) = (user[field] as? List<*>).orEmpty()

    /** The view with [id] in the dialog or bottom sheet showing now. */
    private fun dialogView(id: Int): View = run.waitFor { run.latestDialog().findViewById<View>(id) }

    /**
     * The cast assumes the user record holds a location map; a null or missing location makes it
     * throw instead of returning null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun location(user: Map<String, Any?>) = user["location"] as Map<String, Any?>

    /** Opens [name]'s profile from the members hub, or from my friends list when [friend]. */
    private fun openProfile(name: String, friend: Boolean = false) {
        // A friend is reached through the friends chip, whose list holds ann's friends; any other
        // member is tapped straight on the hub.
        openTab(R.id.membersFragment, "MembersFragment")
        if (friend) {
            run.press(view(R.id.friendsChip))
            run.waitForScreen("FriendsFragment")
        }
        run.tap(name)
        run.waitForScreen("MemberDetailsFragment")
    }

    /** Taps the view [id] in the list row that shows [text]. */
    private fun tapInRow(text: String, id: Int) {
        // Finds the view showing the text, then climbs its parents until it reaches the child of
        // the results recycler, which is that text's row. The id is then looked up only inside
        // this row, so the press goes to this row's view and not to the same id in another row.
        var row: View = run.waitFor { findText(run.screen?.view, text) }
        while ((row.parent as View).id != R.id.searchResultsRecyclerView) row = row.parent as View
        run.press(row.findViewById(id))
    }

    /**
     * Walks the location flow as a device would. It opens Nearby, presses add location, waits for
     * the app's permission request, sets a GPS fix, grants what was asked and then delivers the
     * result to the activity. The fix and the grant come before the callback, so when the app
     * reacts it finds the permission granted and a last known location at 52.51, 13.39.
     */
    private fun openNearbyWithLocation() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.nearbyChip))
        run.waitForScreen("NearbyMembersFragment")
        run.press(view(R.id.addLocation))
        // The shadow's lastRequestedPermission stays null until the app asks, so this waits for
        // the request before granting anything.
        val request = run.waitFor { shadowOf(run.activity).lastRequestedPermission }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        val locations = run.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.51; longitude = 13.39 })
        // This grant is recorded by Robolectric only; the activity learns of it through the
        // callback on the next line, which answers GRANTED once for each requested permission and
        // uses the app's request code.
        shadowOf(run.app).grantPermissions(*request.requestedPermissions)
        run.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun membersHubShowsNewPeopleInMyNetworksAndFriendRequests() {
        openTab(R.id.membersFragment, "MembersFragment")
        // Ben shows as a new person in ann's networks, and Dana shows as her pending friend
        // request.
        run.waitFor { run.texts().containsAll(listOf("Ben Newcomer", "Dana Requester")) }
    }

    @Test
    fun searchMembersFindsByName() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.searchPeople))
        run.waitForScreen("SearchMembersFragment")
        type(R.id.searchMembersEditText, "Carl")
        run.waitFor { run.texts().contains("Carl Friend") }
    }

    @Test
    fun friendRequestIsApprovedFromTheMembersHub() {
        openTab(R.id.membersFragment, "MembersFragment")
        // Ann has a single pending request, Dana's (the friends list reads "1 new connection
        // request"), so the first approve button on the hub is hers.
        run.press(view(R.id.approveButton))
        // Friendship is checked on both sides: the test waits for ann's record, then requires
        // Dana's record to list ann as well.
        run.waitFor { dana in ids(user(ann), "friends") }
        assertTrue(ann in ids(user(dana), "friends"))
    }

    @Test
    fun rejectedFriendRequestLeavesNoFriendship() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.rejectButton))
        // Rejecting takes Dana out of ann's incoming requests without adding her to ann's friends.
        run.waitFor { dana !in ids(user(ann), "requestsFrom") }
        assertTrue(dana !in ids(user(ann), "friends"))
    }

    @Test
    fun memberProfileShowsTheirBio() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.tap("Ben Newcomer")
        run.waitForScreen("MemberDetailsFragment")
        run.waitFor { run.texts().contains("Just moved to Berlin.") }
    }

    @Test
    fun nearbySendsMyLocationAndShowsMembersNearMe() {
        openNearbyWithLocation()
        // The latitude of the fix set in openNearbyWithLocation must reach ann's stored location.
        run.waitFor { location(user(ann))["lat"] == 52.51 }
        run.waitFor { run.texts().containsAll(listOf("Ben Newcomer", "Carl Friend")) }
    }

    @Test
    fun nearbyVisibilitySwitchHidesMeFromEveryone() {
        openNearbyWithLocation()
        // One press of the main switch must store isAvailable false in ann's location.
        run.press(view(R.id.mainSwitch))
        run.waitFor { location(user(ann))["isAvailable"] == false }
    }

    @Test
    fun nearbyVisibilityForFriendsIsSaved() {
        openNearbyWithLocation()
        run.press(view(R.id.settings))
        // The close friends switch and save sit in the settings sheet, so they are looked up with
        // dialogView. One toggle followed by save must store isConnection false.
        run.press(dialogView(R.id.closeFriendsSwitcher))
        run.press(dialogView(R.id.save_button))
        run.waitFor { location(user(ann))["isConnection"] == false }
    }

    @Test
    fun nearbyRadiusIsSaved() {
        openNearbyWithLocation()
        run.press(view(R.id.miles_discovery))
        val radius = dialogView(R.id.radius) as SeekBar
        // Calls the seek bar's listener directly with fromUser true, as a drag would, so the app's
        // handler sees progress 10 without any touch. The saved radius must then equal 10.
        shadowOf(radius).onSeekBarChangeListener.onProgressChanged(radius, 10, true)
        run.press(dialogView(R.id.done_button))
        run.waitFor { user(ann)["nearMeRadius"] == 10 }
    }

    @Test
    fun nearbyRadiusIsChosenByATouchOnTheSlider() {
        openNearbyWithLocation()
        run.press(view(R.id.miles_discovery))
        val radius = dialogView(R.id.radius)
        val sheet = run.latestDialog()
        // The slider's position in window coordinates; the touch's y is its vertical middle.
        val at = IntArray(2).also { radius.getLocationInWindow(it) }
        // a touch at three quarters of the sheet's width, where the slider's track is
        val x = sheet.width * 0.75f
        val y = at[1] + radius.height / 2f
        // A real down and up pair, 50 ms apart, sent to the sheet's root view so that hit-testing
        // delivers it to the slider.
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        run.press(dialogView(R.id.done_button))
        // The exact radius depends on the laid-out track width, so the test only requires a value
        // above 50. The Number cast accepts any numeric type the server stores.
        run.waitFor { (user(ann)["nearMeRadius"] as Number).toInt() > 50 }
    }

    @Test
    fun membersHubLocationPromptAsksForLocation() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.addLocation))
        // Only the request itself is checked. Nothing is granted here, so ann's location stays
        // unset.
        val request = run.waitFor { shadowOf(run.activity).lastRequestedPermission }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
    }

    @Test
    fun introductionsShowMyFriendsCards() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.friendsChip))
        run.waitForScreen("FriendsFragment")
        run.waitFor { run.texts().contains("Carl Friend") }
        // Back leaves the friends list for the hub before the introductions chip is pressed.
        run.activity.onBackPressed()
        run.waitForScreen("MembersFragment")
        run.press(view(R.id.introductionChip))
        run.waitForScreen("IntroductionsFragment")
        // Carl's introduction card shows both his name and his bio line.
        run.waitFor { run.texts().containsAll(listOf("Carl Friend", "Runner, designer, dad.")) }
    }

    @Test
    fun friendsListShowsMyFriendsAndTheRequestsRow() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.friendsChip))
        run.waitForScreen("FriendsFragment")
        // The requests row counts ann's one pending request.
        run.waitFor { run.texts().containsAll(listOf("Carl Friend", "1 new connection request")) }
        // the prompt for members with requests but no friends stays hidden above the list
        assertTrue(run.texts().none { it.startsWith("Friend request") })
    }

    @Test
    fun friendRequestIsApprovedFromTheRequestsList() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.friendsChip))
        run.waitForScreen("FriendsFragment")
        run.tap("1 new connection request")
        run.waitForScreen("FriendRequestsFragment")
        run.waitFor { run.texts().contains("Dana Requester") }
        run.press(view(R.id.approveButton))
        run.waitFor { dana in ids(user(ann), "friends") }
    }

    @Test
    fun searchFriendsFindsAFriendByName() {
        openTab(R.id.membersFragment, "MembersFragment")
        // Search friends is opened through the presenter on the app's core, with no view pressed.
        run.app.core.searchFriendsPresenter.openSearchFriends()
        run.waitForScreen("FriendsSearchFragment")
        type(R.id.searchMembersEditText, "Car")
        run.waitFor { run.texts().contains("Carl Friend") }
    }

    @Test
    fun friendRequestIsSentFromAProfileAndUndone() {
        openProfile("Ben Newcomer")
        run.press(view(R.id.leftAction))
        // Sending puts ann into Ben's incoming requests, and the Undo shown afterwards takes her
        // out again.
        run.waitFor { ann in ids(user(ben), "requestsFrom") }
        run.tap("Undo")
        run.waitFor { ann !in ids(user(ben), "requestsFrom") }
    }

    @Test
    fun myPendingRequestIsCancelledFromTheProfile() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.searchPeople))
        type(R.id.searchMembersEditText, "Eve")
        tapInRow("Eve Organizer", R.id.cardViewContainer)
        run.waitForScreen("MemberDetailsFragment")
        // Ann's request to Eve is already pending, so the left action offers a popup holding
        // Cancel request instead of sending a new one.
        run.press(view(R.id.leftAction))
        run.tapPopup("Cancel request")
        run.waitFor { ann !in ids(user(eve), "requestsFrom") }
    }

    @Test
    fun friendRequestIsApprovedOnTheRequestersProfile() {
        openProfile("Dana Requester")
        run.press(view(R.id.friendAction))
        // The friend action opens a dialog whose approve option accepts Dana's request.
        run.press(dialogView(R.id.approveFriendRequest))
        run.waitFor { dana in ids(user(ann), "friends") }
    }

    @Test
    fun friendIsRemovedFromTheProfile() {
        openProfile("Carl Friend", friend = true)
        // Removing a friend takes three steps: the status button, the popup item and then yes in
        // the confirmation dialog.
        run.press(view(R.id.friend_status))
        run.tapPopup("Remove from close friends")
        run.press(dialogView(R.id.yesButton))
        run.waitFor { carl !in ids(user(ann), "friends") }
    }

    @Test
    fun mutualFriendsOpenFromAProfile() {
        openProfile("Dana Requester")
        // Carl is a mutual friend of ann and Dana.
        run.press(view(R.id.mutualFriendsContainer))
        run.waitForScreen("MutualFriendsFragment")
        run.waitFor { run.texts().contains("Carl Friend") }
    }

    @Test
    fun mutualFriendsOfTheNextProfileOpenedAreListedFromTheirFirstPage() {
        // Ann and Ben both get carl and eve as friends, so Ben's mutual list holds two people.
        // Dana's list is opened first, so Ben's list must start again from its first page rather
        // than carry on from Dana's.
        run.changeUser(ann) { it["friends"] = mutableListOf(carl, eve) }
        run.changeUser(ben) { it["friends"] = mutableListOf(carl, eve) }
        openProfile("Dana Requester")
        run.press(view(R.id.mutualFriendsContainer))
        run.waitForScreen("MutualFriendsFragment")
        run.waitFor { run.texts().contains("Carl Friend") }
        run.activity.onBackPressed()
        run.waitForScreen("MemberDetailsFragment")
        run.activity.onBackPressed()
        run.waitForScreen("MembersFragment")
        run.tap("Ben Newcomer")
        run.waitForScreen("MemberDetailsFragment")
        run.press(view(R.id.mutualFriendsContainer))
        run.waitForScreen("MutualFriendsFragment")
        run.waitFor { run.texts().containsAll(listOf("Carl Friend", "Eve Organizer")) }
    }

    @Test
    fun memberProfileWorkAndPostsTabs() {
        openProfile("Carl Friend", friend = true)
        val tabs = view(R.id.tabLayout) as TabLayout
        // Tab 1 shows work and tab 2 shows posts. The TabLayout is looked up again before the
        // second select.
        tabs.getTabAt(1)!!.select()
        run.waitFor { run.texts().contains("Design lead.") }
        (view(R.id.tabLayout) as TabLayout).getTabAt(2)!!.select()
        run.waitFor { run.texts().contains("Ran my first half marathon today, thanks for the tips everyone!") }
    }

    @Test
    fun aPostReportedOnAProfileLeavesTheirPosts() {
        openProfile("Carl Friend", friend = true)
        (view(R.id.tabLayout) as TabLayout).getTabAt(2)!!.select()
        val marathon = "Ran my first half marathon today, thanks for the tips everyone!"
        // Climbs from the post's text to the enclosing PostView, so the options button of that
        // post is the one pressed.
        val post = run.waitFor { findText(run.screen?.view, marathon) }
            .let { found -> generateSequence<View>(found) { it.parent as? View }.first { it is PostView } }
        run.press(post.findViewById(R.id.optionsImageView))
        // The popup item is matched by the app's own string resource, not by a literal.
        run.tapPopup(run.app.getString(R.string.feed_flag_as_inappropriate))
        val dialog = run.latestDialog()
        // Chooses the Spam reason and confirms. The reported post must then vanish from Carl's
        // posts tab.
        run.press(findText(dialog, "Spam")!!)
        run.press(dialog.findViewById(R.id.yesButton))
        run.waitFor { marathon !in run.texts() }
    }

    @Test
    fun memberProfileShowsMutualEvents() {
        openProfile("Carl Friend", friend = true)
        run.waitFor { run.texts().contains("Autumn picnic") }
    }

    @Test
    fun telegramContactOpensTelegram() {
        openProfile("Carl Friend", friend = true)
        run.press(view(R.id.chatAction))
        // openedLink gives the link the app asked to open when the chat action was pressed.
        assertEquals("https://telegram.me/carl_runs", run.openedLink())
    }

    @Test
    fun memberProfileShowsQuestsThatOpenTheAcademyApp() {
        openProfile("Carl Friend", friend = true)
        run.waitFor { run.texts().contains("Autumn picnic") }
        val sections = view(R.id.profileDataRecycler) as RecyclerView
        // Scrolls the sections list to its last item, so the quest row is laid out before it is
        // tapped by its text.
        sections.scrollToPosition(sections.adapter!!.itemCount - 1)
        run.tap("Marathon mindset")
        assertEquals("https://play.google.com/store/apps/details?id=com.obdavex.mva", run.openedLink())
    }

    @Test
    fun friendRequestAndReportControlsShowWithinTheScreen() {
        openProfile("Ben Newcomer")
        // Each control must lie wholly within the decor view's width. The wait for a shown control
        // with a width above zero keeps an unmeasured view from passing.
        val screenWidth = run.activity.window.decorView.width
        for (id in listOf(R.id.leftAction, R.id.optionsImageView)) {
            val control = run.waitFor { view(id).takeIf { it.isShown && it.width > 0 } }
            val left = IntArray(2).also(control::getLocationOnScreen)[0]
            assertTrue(left >= 0 && left + control.width <= screenWidth)
        }
    }

    @Test
    fun memberIsReportedWithAReason() {
        openProfile("Ben Newcomer")
        run.press(view(R.id.optionsImageView))
        run.tapPopup("Flag as inappropriate")
        run.press(run.waitFor { findText(run.latestDialog(), "Spam") })
        run.press(dialogView(R.id.yesButton))
        // The newest dialog confirms the report. After that the server must hold exactly one
        // report, since single() fails on none or on several.
        run.waitFor { run.texts(run.latestDialog()).contains("User reported") }
        @Suppress("UNCHECKED_CAST")
        val report = run.server.withData { (it["reports"] as List<Map<String, Any?>>).single().toMap() }
        assertEquals(ben, report["entityId"])
        assertEquals("SPAM", report["reason"])
    }

    @Test
    fun telegramNicknameIsSetFromMyProfile() {
        // Signs in as Eve, whose telegram field starts unset, rather than as ann.
        run.startOnFeed("eve@example.com")
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        run.press(view(R.id.telegramAction))
        run.waitForScreen("TelegramFragment")
        type(R.id.telegramNicknameEditText, "eve_hosts")
        run.press(view(R.id.save))
        run.waitFor { user(eve)["telegram"] == "eve_hosts" }
    }

    @Test
    fun telegramNicknameIsRemovedFromMyProfile() {
        run.startOnFeed()
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        run.waitFor { run.texts().contains("ann_member") }
        run.press(view(R.id.telegramAction))
        // Pressing the action on a set nickname removes it; the test accepts either an absent
        // value or an empty one.
        run.waitFor { user(ann)["telegram"].let { it == null || it == "" } }
    }

    @Test
    fun disconnectedTelegramShowsConnectAndGivesOthersNoTelegramButton() {
        // Carl clears his own nickname through a GraphQL mutation sent as him, before ann opens
        // his profile.
        run.graphqlAs("carl@example.com", "mutation { updateProfile(telegram: \"\") { id } }")
        openProfile("Carl Friend", friend = true)
        run.waitFor { run.texts().contains("Autumn picnic") }
        // With no nickname stored, Carl's profile hides the chat action.
        assertFalse(view(R.id.chatAction).isShown)
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        run.waitFor { run.texts().contains("ann_member") }
        run.press(view(R.id.telegramAction))
        // After ann removes her own nickname, her button reads the app's connect string.
        run.waitFor { (view(R.id.telegramAction) as TextView).text.toString() == run.app.getString(R.string.profile_connect) }
    }

    @Test
    fun memberWithOnlyRequestsSeesTheRequestsPromptInsteadOfAList() {
        // Removes ann and carl from every user's friends list. Ann is left with no friends but
        // keeps Dana's request, so the friends screen shows the counted prompt instead of a list.
        @Suppress("UNCHECKED_CAST")
        run.server.withData { data ->
            (data["users"] as List<MutableMap<String, Any?>>).forEach { (it["friends"] as? MutableList<*>)?.removeAll(listOf(ann, carl)) }
        }
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.friendsChip))
        run.waitForScreen("FriendsFragment")
        run.waitFor { run.texts().contains("Friend request (1)") }
        assertTrue("Carl Friend" !in run.texts())
        run.press(view(R.id.reviewButton))
        run.waitForScreen("FriendRequestsFragment")
        run.waitFor { run.texts().contains("Dana Requester") }
    }

    @Test
    fun tooShortTelegramNicknameIsRefused() {
        run.startOnFeed("eve@example.com")
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        run.press(view(R.id.telegramAction))
        run.waitForScreen("TelegramFragment")
        type(R.id.telegramNicknameEditText, "ab")
        // A two-letter nickname shows the invalid message and hides save, and nothing reaches
        // Eve's record.
        run.waitFor { view(R.id.telegramNicknameInvalid).isShown }
        assertTrue(!view(R.id.save).isShown)
        assertEquals(null, user(eve)["telegram"])
    }
}
