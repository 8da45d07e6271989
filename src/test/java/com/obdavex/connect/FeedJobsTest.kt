package com.obdavex.connect

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {

    private val run = AppRun()

    @Before
    fun log() { ShadowLog.stream = System.out }

    @After
    fun stop() = run.close()


    /** Opens a post the way the app does: a tap on a push about it. */
    private fun openFromPush(postId: String) {
        run.startOnFeed()
        run.tap(run.receivePush("type" to "new_admin_post", "text" to "New post", "post_id" to postId))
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
