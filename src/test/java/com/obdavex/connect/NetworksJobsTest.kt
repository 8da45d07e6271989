package com.obdavex.connect

import android.view.View
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NetworksJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    private fun openNetworks() {
        run.startOnFeed()
        run.openTab(R.id.networksFragment, "NetworksFragment")
    }

    @Test
    fun networksTabListsMyNetworks() {
        openNetworks()
        run.waitFor { run.texts().containsAll(listOf("Berlin", "Founders Circle", "Runners Club")) }
    }

    @Test
    fun networkDetailsShowTheNetworksPosts() {
        openNetworks()
        run.tap("Founders Circle")
        run.waitForScreen("NetworkDetailsFragment")
        run.waitFor { run.texts().any { it.contains("Seed round checklist") } }
    }

    @Test
    fun networkMembersListsTheNetworksPeople() {
        openNetworks()
        run.tap("Founders Circle")
        run.waitForScreen("NetworkDetailsFragment")
        run.press(run.screen!!.requireView().findViewById<View>(R.id.membersContainer))
        run.waitForScreen("NetworkMembersFragment")
        run.waitFor { run.texts().containsAll(listOf("Dana Requester", "Eve Organizer")) }
    }
}
