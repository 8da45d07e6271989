package com.obdavex.connect

import com.google.firebase.messaging.RemoteMessage
import com.obdavex.connect.services.notifications.service.PushNotificationService
import android.app.NotificationManager
import android.content.Context
import android.view.View
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {

    private val run = AppRun()

    @Before
    fun log() { ShadowLog.stream = System.out }

    @After
    fun stop() = run.close()

    private fun feed(): AppRun {
        run.signedIn("member@example.com").start()
        run.waitForScreen("FeedFragment")
        return run
    }


    /** Opens a post the way the app does: a tap on a push about it. */
    private fun openFromPush(postId: String) {
        feed()
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("test@fcm").addData("type", "new_admin_post").addData("text", "New post")
                .addData("post_id", postId).build()
        )
        val manager = run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = run.waitFor { shadowOf(manager).allNotifications.firstOrNull() }
        run.main.newIntent(shadowOf(notification.contentIntent).savedIntent)
    }

    @Test
    fun postDetailsShowThePostAndItsComments() {
        openPost("44444444-4444-4444-8444-000000000001", "Seed round checklist")
        run.waitFor { run.texts().contains("Super useful, thanks Ann!") }
    }

    @Test
    fun aPostThatDoesNotExistOpensThe404Screen() {
        openFromPush("44444444-4444-4444-8444-000000000999")
        run.waitForScreen("Fragment404")
    }

    private fun openPost(id: String, text: String) {
        openFromPush(id)
        run.waitForScreen("PostDetailsFragment")
        run.waitFor { run.texts().contains(text) }
    }

}
