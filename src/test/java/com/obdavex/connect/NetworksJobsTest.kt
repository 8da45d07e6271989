/*
 * Robolectric tests of the networks tab, network details and posts, and of a country change that
 * drops networks, run against the AppRun's server data. Tests may change user records before
 * starting. They then navigate by tab, tap and press, and check texts on the screen or on the
 * current pager page, or the stored user and post records. currentPage picks the list fragment
 * that matches the pager's selected network type, since every page is a child fragment of the same
 * screen. Paging is driven by a smooth scroll plus idling the main looper, repeated inside waitFor
 * until the wanted row loads.
 */
package com.obdavex.connect

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.features.networks.ui.NetworksViewPagerAdapter
import com.obdavex.connect.features.networks_list.ui.NetworksListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Tall by default; one test overrides this with h470dp so that the list has to scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NetworksJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Ids in the server data: ann is the signed-in member, and berlin and founders are networks
     * she belongs to.
     */
    private val ann = "11111111-1111-4111-8111-000000000001"
    private val berlin = "22222222-2222-4222-8222-000000000001"
    private val founders = "22222222-2222-4222-8222-000000000002"

    private fun user(id: String) = run.user(id)

    /** Ann joins the twelve example networks nobody is in, so she has 15: two pages of the list. */
    @Suppress("UNCHECKED_CAST")
    private fun joinFifteenNetworks() = run.changeUser(ann) { me ->
        (me["networks"] as MutableList<Any?>).addAll((101..112).map { "22222222-2222-4222-8222-%012d".format(it) })
    }

    private fun openNetworks() {
        run.startOnFeed()
        run.openTab(R.id.networksFragment, "NetworksFragment")
    }

    /** The list page the networks pager shows now. */
    private fun currentPage(): View = run.waitFor {
        // Maps the pager's current item to a network type through the adapter's props, then picks
        // the child NetworksListFragment whose network_type argument equals it. For example, item
        // 2 gives the Programs page. The result is null while the adapter, the type or that page
        // is missing.
        val pager = run.screen!!.requireView().findViewById<ViewPager>(R.id.viewPager)
        val type = (pager.adapter as? NetworksViewPagerAdapter)?.props?.networkPages?.getOrNull(pager.currentItem)
        run.screen!!.childFragmentManager.fragments.filterIsInstance<NetworksListFragment>()
            .firstOrNull { it.arguments?.get("network_type") == type }?.view
    }

    private fun pageTexts() = run.texts(currentPage())

    /** Flings [recycler] to its last item, as a user's swipe does, and lets it settle. */
    private fun scrollToEnd(recycler: RecyclerView) {
        // smoothScrollToPosition only starts an animated scroll. Idling the main looper for 500 ms
        // runs its frames, so the recycler settles at the end and can ask for more.
        recycler.smoothScrollToPosition(recycler.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun openNetwork(title: String) {
        openNetworks()
        run.tap(title)
        run.waitForScreen("NetworkDetailsFragment")
    }

    private fun view(id: Int): View = run.shownView(id)

    @Test
    fun networksTabListsMyNetworks() {
        openNetworks()
        // With no extra joins, ann's list shows her three networks.
        run.waitFor { run.texts().containsAll(listOf("Berlin", "Founders Circle", "Runners Club")) }
        // a short list has no search field (it takes 15 networks)
        assertNull(currentPage().findViewById<EditText>(R.id.searchNetworks))
    }

    @Test
    fun aTypeTabListsOnlyThatTypesNetworks() {
        openNetworks()
        val tabs = view(R.id.tabLayout) as TabLayout
        // The tabs are checked in order, so index 2 is Programs.
        assertEquals(listOf("All", "Cities", "Programs"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        run.press(tabs.getTabAt(2)!!.view)
        run.waitFor { pageTexts().containsAll(listOf("Founders Circle", "Runners Club")) }
        // Berlin belongs to Cities, so the Programs page must not show it.
        assertFalse(pageTexts().contains("Berlin"))
    }

    /** On a phone-sized screen, where the first page of ten doesn't fit and the list scrolls. */
    @Test
    @Config(qualifiers = "h470dp")
    fun theListPagesInTheRestOfMyNetworks() {
        joinFifteenNetworks()
        openNetworks()
        run.waitFor { pageTexts().contains("Berlin") }
        // Each retry scrolls to the current last row again, because the second page adds rows
        // after the first scroll has ended.
        run.waitFor {
            scrollToEnd(currentPage().findViewById(R.id.networksRecycler))
            pageTexts().contains("Yoga Mornings")
        }
    }

    @Test
    fun searchNarrowsTheListAndABlankQueryBringsItBack() {
        joinFifteenNetworks()
        openNetworks()
        val search = run.waitFor { currentPage().findViewById<EditText>(R.id.searchNetworks) }
        run.type(search, "club")
        run.waitFor { pageTexts().containsAll(listOf("Book Club", "Runners Club")) && !pageTexts().contains("Berlin") }
        // A query of only spaces counts as blank and restores the full list.
        run.type(search, "   ")
        run.waitFor { pageTexts().containsAll(listOf("Berlin", "Founders Circle")) }
    }

    @Test
    fun newNetworksShowInACarouselAndAreMarkedSeen() {
        // With newNetworksSeen false, the app badges the networks item and shows the new-networks
        // carousel before the normal list.
        run.changeUser(ann) { it["newNetworksSeen"] = false }
        run.startOnFeed()
        val bottomBar = run.activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        run.waitFor { bottomBar.getBadge(R.id.networksFragment)?.isVisible }
        bottomBar.selectedItemId = R.id.networksFragment
        run.waitForScreen("NewNetworksFragment")
        run.waitFor { run.texts().contains("Runners Club") }
        run.waitFor { user(ann)["newNetworksSeen"] == true }
        // The app clears its flag once the mark-seen answer arrives: the badge goes then.
        run.waitFor { bottomBar.getBadge(R.id.networksFragment)?.isVisible == false }
        // Closing the carousel lands on the normal networks screen.
        run.press(view(R.id.closeButton))
        run.waitForScreen("NetworksFragment")
    }

    @Test
    fun networkDetailsShowTheNetworksPosts() {
        openNetwork("Founders Circle")
        run.waitFor { run.texts().any { it.contains("Seed round checklist") } }
    }

    @Test
    fun theTopicsTabListsTheNetworksTopics() {
        openNetwork("Founders Circle")
        // Tab 1 of the network details is the topics list.
        run.press((view(R.id.tabLayout) as TabLayout).getTabAt(1)!!.view)
        // (the posts show their topics too: the list of topics replaces them)
        run.waitFor { run.texts().containsAll(listOf("Fundraising", "Hiring")) && run.texts().none { it.contains("Seed round checklist") } }
    }

    @Test
    fun aTopicRowOpensTheTopicsFeed() {
        openNetwork("Founders Circle")
        run.press((view(R.id.tabLayout) as TabLayout).getTabAt(1)!!.view)
        run.waitFor { run.texts().contains("Fundraising") && run.texts().none { it.contains("Seed round checklist") } }
        run.tap("Fundraising")
        run.waitForScreen("TopicFeedFragment")
        run.waitFor { run.texts().contains("Seed round checklist") }
    }

    @Test
    fun aPostWrittenInANetworkGoesToThatNetwork() {
        openNetwork("Founders Circle")
        // The write-post hint is matched by its string resource. The create screen then shows the
        // network it posts to.
        run.tap(run.app.getString(R.string.feed_write_post_hint))
        run.waitForScreen("CreatePostFragment")
        run.waitFor { run.texts().contains("Founders Circle") }
        run.type(view(R.id.postEditText) as EditText, "Demo day dry run on Monday?")
        // The create button enables only once text is entered, so the press waits for isEnabled.
        run.press(run.waitFor { view(R.id.createPostButton).takeIf { it.isEnabled } })
        // Waits for the post to appear in the server data, then checks that it was filed under
        // founders.
        run.waitFor { posts().firstOrNull { it["text"] == "Demo day dry run on Monday?" } }.let { assertEquals(founders, it["networkId"]) }
        run.waitForScreen("NetworkDetailsFragment")
    }

    @Suppress("UNCHECKED_CAST")
    private fun posts(): List<Map<String, Any?>> = run.server.withData { data -> (data["posts"] as List<Map<String, Any?>>).toList() }

    @Test
    fun aPostsLinkOpensInTheBrowser() {
        openNetwork("Runners Club")
        run.press(view(R.id.postLinkPreviewContainer))
        // nextStartedActivity returns and clears the next intent the activity started; the test
        // waits until there is one.
        val intent = run.waitFor { shadowOf(run.activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/runs/sunday", intent.dataString)
    }

    @Test
    fun networkInfoShowsItsDescriptionAndMemberCount() {
        openNetwork("Founders Circle")
        run.press(view(R.id.membersContainer))
        run.waitForScreen("NetworkInfoFragment")
        run.waitFor { run.texts().containsAll(listOf("Founders Circle", "Founders and operators sharing what works.", "3 members")) }
    }

    @Test
    fun networkMembersListsTheNetworksPeopleAndPagesInMore() {
        (101..120).forEach { run.changeUser("11111111-1111-4111-8111-%012d".format(it)) { user -> user["networks"] = mutableListOf(founders) } }
        openNetwork("Founders Circle")
        run.press(view(R.id.membersContainer))
        run.waitForScreen("NetworkInfoFragment")
        run.press(view(R.id.seeAll))
        run.waitForScreen("NetworkMembersFragment")
        run.waitFor { run.texts().containsAll(listOf("Dana Requester", "Eve Organizer")) }
        assertFalse(run.texts().contains("Member No. 20"))
        run.waitFor {
            scrollToEnd(view(R.id.membersListRecyclerView) as RecyclerView)
            run.texts().contains("Member No. 20")
        }
    }

    /** From My profile to Edit profile, where Ann picks [country] in the country list. */
    private fun changeCountryTo(country: String) {
        run.startOnFeed()
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        run.press(view(R.id.main_info_edit_icon))
        run.waitForScreen("EditProfileFragment")
        run.press(view(R.id.country))
        // The country picker is a single-choice AlertDialog; the test waits until the newest one
        // is showing.
        val dialog = run.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        val list = dialog.listView
        // The index of the item whose text equals the country; first() throws if no item matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == country }
        // Checks the item in the list view, then presses the positive button to confirm the
        // choice.
        list.setItemChecked(position, true)
        run.press(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    /** The location-change sheet, a dialog over Edit profile, while it shows. */
    private fun locationChangeSheet(): View? =
        run.activity.supportFragmentManager.findFragmentById(R.id.navHostMainFragment)!!.childFragmentManager.fragments
            .firstOrNull { it.javaClass.simpleName == "LocationChangeFragment" }?.view

    @Test
    fun aNewCountryListsTheNetworksLostAndConfirmingSavesTheProfile() {
        changeCountryTo("France")
        // Waits until the app has worked out which networks the new country loses, so the sheet
        // has them when save is pressed.
        run.waitFor { run.app.core.system.editProfile.locationChange.networks.isNotEmpty() }
        run.press(view(R.id.saveButton))
        val sheet = run.waitFor { locationChangeSheet() }
        run.waitFor { run.texts(sheet).contains("Berlin") }
        // Founders Circle is not among the networks lost to the change.
        assertFalse(run.texts(sheet).contains("Founders Circle"))
        run.press(sheet.findViewById(R.id.removeButton))
        run.waitForScreen("CurrentUserProfileFragment")
        assertEquals("FR", user(ann)["country"])
        // Berlin is dropped from ann's networks, and founders and the other remaining network stay
        // in this order.
        assertEquals(listOf(founders, "22222222-2222-4222-8222-000000000003"), user(ann)["networks"])
    }

    @Test
    fun cancellingTheLocationChangeKeepsTheProfileAsItWas() {
        changeCountryTo("France")
        run.waitFor { run.app.core.system.editProfile.locationChange.networks.isNotEmpty() }
        run.press(view(R.id.saveButton))
        run.press(run.waitFor { locationChangeSheet() }.findViewById(R.id.cancelButton))
        // Cancel dismisses the sheet and returns to Edit profile. The stored country stays DE and
        // Berlin is kept.
        run.waitFor { locationChangeSheet() == null }
        run.waitForScreen("EditProfileFragment")
        assertEquals("DE", user(ann)["country"])
        assertTrue((user(ann)["networks"] as List<*>).contains(berlin))
    }
}
