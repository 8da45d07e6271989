package com.obdavex.connect

import android.content.Intent
import android.view.View
import com.obdavex.connect.features.main_activity.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventsJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    private val ann = "11111111-1111-4111-8111-000000000001"

    private fun rsvpButton() = listOf(R.id.bigRsvpButton, R.id.rsvp, R.id.smallRsvpButton)
        .map { run.screen!!.requireView().findViewById<View>(it) }.first { it.isShown }

    private val mixer = "66666666-6666-4666-8666-000000000001"

    private fun openEventsTab() {
        run.startOnFeed()
        run.openTab(R.id.eventsFragment, "EventsFragment")
    }

    private fun accepted(eventId: String): List<*> = run.server.withData { data ->
        @Suppress("UNCHECKED_CAST")
        ((data["events"] as List<Map<String, Any?>>).first { it["id"] == eventId }["accepted"] as? List<*>).orEmpty()
    }

    @Test
    fun discoverShowsCategoriesWithTheirEvents() {
        openEventsTab()
        run.waitFor { run.texts().containsAll(listOf("Networking", "Berlin members mixer", "Product teardown (online)")) }
    }

    @Test
    fun rsvpYesThenNoChangesTheGuests() {
        openEventsTab()
        run.tap("Berlin members mixer")
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("2 going") }
        run.press(rsvpButton())
        run.tap(run.app.getString(R.string.events_action_going), shadowOf(run.app).latestPopupWindow.contentView)
        run.waitFor { run.texts().contains("3 going") }
        assertTrue(accepted(mixer).contains(ann))
        run.press(rsvpButton())
        run.tap(run.app.getString(R.string.events_action_not_going), shadowOf(run.app).latestPopupWindow.contentView)
        run.waitFor { run.texts().contains("2 going") }
        assertFalse(accepted(mixer).contains(ann))
    }

    @Test
    fun aMissingEventOpensTheNotFoundScreen() {
        run.startOnFeed()
        run.main.newIntent(Intent(run.app, MainActivity::class.java)
            .putExtra("notification_type", "event_invite").putExtra("event_id", "66666666-6666-4666-8666-000000000099"))
        run.waitForScreen("Fragment404")
    }
}
