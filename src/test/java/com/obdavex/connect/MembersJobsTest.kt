package com.obdavex.connect

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MembersJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    private val ann = "11111111-1111-4111-8111-000000000001"
    private val ben = "11111111-1111-4111-8111-000000000002"
    private val dana = "11111111-1111-4111-8111-000000000004"

    private fun openTab(id: Int, name: String) {
        run.startOnFeed()
        run.openTab(id, name)
    }

    private fun view(id: Int): View = run.waitFor { run.screen?.view?.findViewById<View>(id) }

    @Suppress("UNCHECKED_CAST")
    private fun user(id: String): Map<String, Any?> = run.server.withData { data ->
        (data["users"] as List<Map<String, Any?>>).first { it["id"] == id }.toMap()
    }

    private fun ids(user: Map<String, Any?>, field: String) = (user[field] as? List<*>).orEmpty()

    @Test
    fun membersHubShowsNewPeopleInMyNetworksAndFriendRequests() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.waitFor { run.texts().containsAll(listOf("Ben Newcomer", "Dana Requester")) }
    }

    @Test
    fun searchMembersFindsByName() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.searchPeople))
        run.waitForScreen("SearchMembersFragment")
        (view(R.id.searchMembersEditText) as EditText).setText("Carl")
        run.waitFor { run.texts().contains("Carl Friend") }
    }

    @Test
    fun friendRequestIsApprovedFromTheMembersHub() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.approveButton))
        run.waitFor { dana in ids(user(ann), "friends") }
        assertTrue(ann in ids(user(dana), "friends"))
    }

    @Test
    fun rejectedFriendRequestLeavesNoFriendship() {
        openTab(R.id.membersFragment, "MembersFragment")
        run.press(view(R.id.rejectButton))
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

}
