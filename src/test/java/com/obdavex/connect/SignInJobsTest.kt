/*
 * Drives the app end to end under Robolectric: each test starts it through AppRun, taps and types
 * through its screens, then waits on the fragment shown, on texts and dialogs, or on the data the
 * run's server records. The helpers build on one another: openLogin reaches the login form, logIn
 * fills and submits it, and view and errorOf read widgets of whatever screen is current. Some
 * tests start signed out and sign in through the form. Others store a sign-in with signedIn before
 * start. Anything placed outside the app and server is set up inside the test, and its cleanup is
 * kept in undo for stop().
 */
package com.obdavex.connect

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.auth0.android.result.Credentials
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.obdavex.connect.utils.sharedPrefs.SharedPrefsHelper
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneId

/**
 * Robolectric runs each test on a fresh application, and the app's screens are reached through
 * AppRun rather than by launching activities directly.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own run; stop()
     * closes it.
     */
    private val run = AppRun()

    @Before
    fun loadZoneRules() {
        // ThreeTen reads its zone rules once per JVM, through the app it was first given: load them
        // while this test's app is alive, not on a later test's dates through a gone app's assets.
        ZoneId.systemDefault()
    }

    /** A browser for Auth0 and links to find, as a phone has. */
    private fun registerBrowser() {
        val browser = ComponentName("com.example.browser", "com.example.browser.Main")
        shadowOf(run.app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http"); addDataScheme("https")
            })
        }
    }

    /** Undoes what a test put outside the app and server (Firebase's token store is static). */
    private var undo: () -> Unit = {}

    /**
     * JUnit runs this after a test fails too, so a Firebase token saved by one test cannot stay in
     * the static store for the next.
     */
    @After
    fun stop() {
        undo()
        run.close()
    }

    /**
     * Needs an unsigned-in start: it expects WelcomeFragment first and fails the wait if the app
     * opens elsewhere.
     */
    private fun openLogin() {
        run.start().waitForScreen("WelcomeFragment")
        run.screen!!.requireView().findViewById<android.view.View>(R.id.loginButton).performClick()
        run.waitForScreen("LoginFragment")
    }

    /**
     * Submits the form but does not wait for the result; each caller waits for the screen or field
     * error it expects.
     */
    private fun logIn(email: String, password: String) {
        openLogin()
        val view = run.screen!!.requireView()
        run.type(view.findViewById(R.id.email), email)
        run.type(view.findViewById(R.id.password), password)
        view.findViewById<android.view.View>(R.id.joinOnline).performClick()
    }

    /**
     * T is inferred from the use site, such as view<View> or the parameter type of run.press, so
     * the cast happens there.
     */
    private fun <T : View> view(id: Int): T = run.screen!!.requireView().findViewById(id)

    /** Taps "Log out" in the confirmation dialog that a log-out button shows. */
    private fun confirmLogout() = run.press(run.latestDialog().findViewById(R.id.yesButton))

    /** [email]'s record in the server's live data. */
    private fun user(email: String): Map<String, Any?> = run.server.withData { data ->
        (data["users"] as List<*>).map { it as Map<String, Any?> }.first { it["email"] == email }
    }

    /**
     * The FCM token a phone keeps from an earlier run: this machine has no Google Play services to
     * get one, so it goes into the token store that Firebase Instance ID reads before asking them.
     */
    private fun pushTokenFromAnEarlierRun(token: String) {
        // Called first so that the static store field is set before it is read; get(null) reads it
        // as a static field, and !! fails the test if it is still null.
        FirebaseInstanceId.getInstance()
        val store = FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!
        // The app's version code goes in as a string, saved alongside the token.
        val version = run.app.packageManager.getPackageInfo(run.app.packageName, 0).versionCode.toString()
        val sender = run.app.getString(R.string.gcm_defaultSenderId)
        val string = String::class.java
        // The first three arguments match the ones deleteToken gets in undo, so the cleanup
        // removes exactly this entry.
        store.javaClass.getMethod("saveToken", string, string, string, string, string)
            .apply { isAccessible = true }.invoke(store, "", sender, "*", token, version)
        undo = { store.javaClass.getMethod("deleteToken", string, string, string).apply { isAccessible = true }.invoke(store, "", sender, "*") }
    }

    /**
     * Converts the CharSequence error to a String, so callers can compare it with getString; gives
     * null while the field shows no error.
     */
    private fun errorOf(id: Int) = run.screen!!.requireView().findViewById<TextInputLayout>(id).error?.toString()


    @Test
    fun wrongPasswordShowsLoginFailed() {
        // A known address with a bad password gets past local checks and is refused by the server,
        // so the failure message and the unchanged screen are both checked.
        logIn("member@example.com", "wrong-password")
        val failed = run.app.getString(R.string.login_failed_login)
        run.waitFor { errorOf(R.id.passwordTextInputLayout) == failed }
        assertEquals("LoginFragment", run.screen!!.javaClass.simpleName)
    }

    @Test
    fun emptyPasswordIsRefusedWithTheLengthMessage() {
        // The empty password is caught before any sign-in, with the length message rather than the
        // login-failed one.
        logIn("member@example.com", "")
        val message = run.app.getString(R.string.login_password_length)
        run.waitFor { errorOf(R.id.passwordTextInputLayout) == message }
    }

    @Test
    fun googleSignInStartsTheWebSignIn() {
        registerBrowser()
        openLogin()
        run.screen!!.requireView().findViewById<android.view.View>(R.id.loginWithGoogle).performClick()
        // nextStartedActivity stays null until something is started; waitFor keeps polling and
        // hands back the Intent once it is non-null.
        val intent = run.waitFor { shadowOf(run.activity).nextStartedActivity }
        // All extra values are joined into one string, so the check passes whichever extra carries
        // the URL, and a failure prints every value.
        val extras = intent.extras!!.keySet().joinToString { intent.extras!!.get(it).toString() }
        assertTrue(extras, extras.contains("connection=google-oauth2"))
    }

    @Test
    fun emptyResetEmailIsRefused() {
        openLogin()
        run.screen!!.requireView().findViewById<android.view.View>(R.id.recoverPassword).performClick()
        run.waitForScreen("ResetPasswordFragment")
        run.screen!!.requireView().findViewById<android.view.View>(R.id.openResetPassword).performClick()
        val message = run.app.getString(R.string.login_invalid_email)
        run.waitFor { errorOf(R.id.emailTextInputLayout) == message }
        // Checked once the error is shown: refusing the empty address must not have reached the
        // server.
        assertTrue(run.server.passwordResetEmails().isEmpty())
    }

    @Test
    fun memberSignsInWithEmailAndReachesTheFeed() {
        logIn("member@example.com", "password")
        run.waitForScreen("FeedFragment")
        // Reaching the feed alone would not prove the session was stored.
        assertTrue(SharedPrefsHelper(run.app).getUserCredentials() != null)
    }

    @Test
    fun segmentGetsTheSignIn() {
        logIn("member@example.com", "password")
        run.waitForScreen("FeedFragment")
        // Passes 30 as the wait limit instead of the default.
        run.waitFor(30) { run.segmentQueue().contains("user_logged_in") }
    }

    @Test
    fun memberSignsInAfterLookingAtResetPassword() {
        openLogin()
        run.press(view(R.id.recoverPassword))
        run.waitForScreen("ResetPasswordFragment")
        // Going back must leave a login form that still signs in after the reset screen was
        // opened.
        run.activity.onBackPressed()
        run.waitForScreen("LoginFragment")
        run.type(view(R.id.email), "member@example.com")
        run.type(view(R.id.password), "password")
        run.press(view(R.id.joinOnline))
        run.waitForScreen("FeedFragment")
    }

    @Test
    fun userWithoutProductsGetsTheAccessWall() {
        // The guest account is let in but lands on the access wall instead of the feed.
        logIn("guest@example.com", "password")
        run.waitForScreen("AppAccessFragment")
    }

    @Test
    fun bottomBarSwitchesBetweenTheMainTabs() {
        run.startOnFeed()
        val bar = run.activity.findViewById<BottomNavigationView>(R.id.bottomNavView)
        assertEquals(View.VISIBLE, bar.visibility)
        // Pairs of menu item id and the fragment expected; ending on feedFragment also checks
        // switching back to the starting tab.
        listOf(
            R.id.networksFragment to "NetworksFragment", R.id.membersFragment to "MembersFragment",
            R.id.eventsFragment to "EventsFragment", R.id.currentUserProfileFragment to "CurrentUserProfileFragment",
            R.id.feedFragment to "FeedFragment"
        ).forEach { (item, screen) ->
            run.press(bar.findViewById(item))
            run.waitForScreen(screen)
            // The bar's checked item must follow the screen shown, not only the navigation.
            assertTrue(bar.menu.findItem(item).isChecked)
        }
    }

    @Test
    fun resetPasswordSendsTheEmailAndShowsTheDialog() {
        openLogin()
        run.press(view(R.id.recoverPassword))
        run.waitForScreen("ResetPasswordFragment")
        run.type(view(R.id.email), "member@example.com")
        run.press(view(R.id.openResetPassword))
        // Comparing with a one-element list means a second send of the email would also fail the
        // wait.
        run.waitFor { run.server.passwordResetEmails() == listOf("member@example.com") }
        val message = run.app.getString(R.string.login_reset_password_dialog_message, "member@example.com")
        run.waitFor { message in run.texts(run.latestDialog()) }
    }

    @Test
    fun accessWallLinksToMembershipAndLogsOut() {
        registerBrowser()
        logIn("guest@example.com", "password")
        run.waitForScreen("AppAccessFragment")
        // The title is formatted with the user's name, so this also shows the user's record was
        // loaded.
        run.waitFor { run.app.getString(R.string.onboarding_not_member_title, "Gus Guest") in run.texts() }
        run.press(view(R.id.learnMoreButton))
        // The learn-more link must match the string resource exactly.
        assertEquals(run.app.getString(R.string.onboarding_not_member_learn_more_link), run.openedLink())
        run.press(view(R.id.logoutButton))
        confirmLogout()
        run.waitForScreen("WelcomeFragment")
        assertNull(SharedPrefsHelper(run.app).getUserCredentials())
    }

    @Test
    fun firstSignInShowsTheOnboardingWelcomeWithMyNetworks() {
        logIn("ben@example.com", "password")
        // The sheet found by name must show the user's network, Berlin, once loaded.
        val sheet = run.sheet("OnboardingWelcomeFragment")
        run.waitFor { findText(sheet, "Berlin") }
        // The server flag flips after the first sign-in, so the sheet would not come again.
        run.waitFor { user("ben@example.com")["hasNeverLoggedIn"] == false }
    }

    @Test
    fun whatsNewPagesThroughTheVersionsFeaturesAndMarksThemSeen() {
        // Ben reviewed the picnic he went to, so no event review opens before what's new.
        run.server.withData { data ->
            val picnic = (data["events"] as List<*>).map { it as MutableMap<String, Any?> }.first { it["title"] == "Autumn picnic" }
            (picnic["reviews"] as MutableList<Any?>).add(mutableMapOf("userId" to user("ben@example.com")["id"], "rating" to 4, "text" to "Fun."))
        }
        // signedIn returns the run, so the stored sign-in is in place before start.
        run.signedIn("ben@example.com").start()
        run.waitForScreen("WhatsNewFragment")
        run.waitFor { run.texts().containsAll(listOf("Calendar sync", "1/2")) }
        // The version is marked seen while the first page is still shown, before any Next.
        run.waitFor { (user("ben@example.com")["seenAppVersions"] as List<*>).contains("2.6.0") }
        // Two features: the first Next goes to page 2/2 and the second leaves for the feed.
        run.press(view(R.id.next))
        run.waitFor { "2/2" in run.texts() }
        run.press(view(R.id.next))
        run.waitForScreen("FeedFragment")
    }

    @Test
    fun whatsNewCountsEachFeatureOnceWhenTheAppOpensAgain() {
        // Ben's picnic review is pending at first, so the reviews open and what's new waits.
        run.signedIn("ben@example.com").start()
        // The pending review holds back what's new; the review is added only while this screen is
        // open.
        run.waitForScreen("EventReviewsFragment")
        run.server.withData { data ->
            val picnic = (data["events"] as List<*>).map { it as MutableMap<String, Any?> }.first { it["title"] == "Autumn picnic" }
            (picnic["reviews"] as MutableList<Any?>).add(mutableMapOf("userId" to user("ben@example.com")["id"], "rating" to 4, "text" to "Fun."))
        }
        // Destroying the activity and starting again makes the app decide its first screen afresh,
        // now with no review pending.
        run.main.pause().stop().destroy()
        run.start().waitForScreen("WhatsNewFragment")
        // Page indicator 1/2: the two features are not counted again on the second opening.
        run.waitFor { "1/2" in run.texts() }
    }

    @Test
    fun expiredAccessTokenIsRenewedAndTheCallGoesOn() {
        run.startOnFeed()
        // Tokens expire only after the feed has loaded, so the networks tab's call is the first
        // one to meet an expired token.
        run.server.expireAccessTokens()
        run.openTab(R.id.networksFragment, "NetworksFragment")
        run.waitFor { "Berlin" in run.texts() }
        // Renewal must keep the session, not clear it.
        assertTrue(SharedPrefsHelper(run.app).getUserCredentials() != null)
    }

    @Test
    fun failedTokenRenewalLogsOut() {
        val prefs = SharedPrefsHelper(run.app)
        run.signedIn("member@example.com")
        val stored = prefs.getUserCredentials()!!
        // Every field is kept except the refresh token, replaced so that renewal fails.
        prefs.setUserCredentials(Credentials(stored.idToken, stored.accessToken, stored.type, "revoked", stored.expiresIn))
        run.start().waitForScreen("FeedFragment")
        run.server.expireAccessTokens()
        // Selects the tab directly instead of run.openTab, which is given the screen to expect;
        // here the expected result is the welcome screen.
        run.activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.networksFragment
        run.waitForScreen("WelcomeFragment")
        assertNull(prefs.getUserCredentials())
    }

    @Test
    fun logOutFromMyProfileClearsTheSessionAndRemovesTheDevice() {
        // Saved before start, so the app finds a token already there and registers this device.
        pushTokenFromAnEarlierRun("fcm-token-of-this-phone")
        run.startOnFeed()
        val devices = { (user("member@example.com")["devices"] as List<*>?).orEmpty() }
        // Both the server's device and the app's own token must be present before logging out,
        // otherwise there is nothing yet to remove.
        run.waitFor { devices().isNotEmpty() && run.app.core.readState.main.currentUserFirebaseToken() != null }
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        run.press(view(R.id.settingsImageView))
        run.tapPopup(run.app.getString(R.string.profile_logout))
        confirmLogout()
        run.waitForScreen("WelcomeFragment")
        assertNull(SharedPrefsHelper(run.app).getUserCredentials())
        // The device is removed on the server after the welcome screen may already show, so it is
        // waited for rather than asserted.
        run.waitFor { devices().isEmpty() }
    }

    @Test
    fun offlineAccessWallShowsOnlyRetry() {
        run.signedIn("member@example.com")
        // Without a connection the app cannot confirm access, so it stops at the wall.
        run.offline {
            run.start().waitForScreen("AppAccessFragment")
            // takeIf yields null until the retry button is visible, so waitFor keeps polling until
            // then.
            run.waitFor { view<View>(R.id.refreshButton).takeIf { it.isShown } }
            assertFalse(view<View>(R.id.learnMoreButton).isShown || view<View>(R.id.logoutButton).isShown)
        }
    }

    @Test
    fun accessWallRetryReachesTheFeedOnceTheConnectionIsBack() {
        run.signedIn("member@example.com")
        // offline hands back its block's value, the visible retry button, which is pressed after
        // the connection is back.
        val retry = run.offline {
            run.start().waitForScreen("AppAccessFragment")
            run.waitFor { view<View>(R.id.refreshButton).takeIf { it.isShown } }
        }
        run.press(retry)
        run.waitForScreen("FeedFragment")
    }
}
