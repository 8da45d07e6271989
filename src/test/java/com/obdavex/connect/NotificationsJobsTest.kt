package com.obdavex.connect

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    @Test
    fun pushIsShownOnTheAppChannelAndItsTapOpensTheEvent() {
        run.startOnFeed()
        val notification = run.receivePush(
            "type" to "event_invite", "text" to "Carl invited you", "event_id" to "66666666-6666-4666-8666-000000000001"
        )
        assertEquals(run.app.getString(R.string.default_notification_channel_id), notification.channelId)
        run.tap(notification)
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("Berlin members mixer") }
    }
}
