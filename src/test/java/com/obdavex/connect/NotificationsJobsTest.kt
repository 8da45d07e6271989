package com.obdavex.connect

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.obdavex.connect.services.notifications.service.PushNotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    @Test
    fun pushIsShownOnTheAppChannelAndItsTapOpensTheEvent() {
        run.signedIn("member@example.com").start()
        run.waitForScreen("FeedFragment")
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("test@fcm").addData("type", "event_invite").addData("text", "Carl invited you")
                .addData("event_id", "66666666-6666-4666-8666-000000000001").build()
        )
        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = run.waitFor { shadowOf(manager).allNotifications.firstOrNull() }
        assertEquals(run.app.getString(R.string.default_notification_channel_id), notification.channelId)
        run.main.newIntent(shadowOf(notification.contentIntent).savedIntent)
        run.waitForScreen("EventDetailsFragment")
        run.waitFor { run.texts().contains("Berlin members mixer") }
    }
}
