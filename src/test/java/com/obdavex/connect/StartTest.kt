/*
 * Runs the app under Robolectric through a fresh AppRun per test, closed after each, waiting for
 * WelcomeFragment when signed out and for FeedFragment once signedIn is applied.
 */
package com.obdavex.connect

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    @Test
    fun signedOutUserIsSentFromSplashToWelcome() {
        run.start()
        run.waitForScreen("WelcomeFragment")
    }

    @Test
    fun memberWithStoredCredentialsReachesTheFeed() {
        run.signedIn("member@example.com").start()
        run.waitForScreen("FeedFragment")
    }
}
