package com.obdavex.connect

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.obdavex.connect.utils.sharedPrefs.SharedPrefsHelper
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private val run = AppRun()

    @Before
    fun log() {
        ShadowLog.stream = System.out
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

    @After
    fun stop() = run.close()

    private fun openLogin() {
        run.start().waitForScreen("WelcomeFragment")
        run.screen!!.requireView().findViewById<android.view.View>(R.id.loginButton).performClick()
        run.waitForScreen("LoginFragment")
    }

    private fun logIn(email: String, password: String) {
        openLogin()
        val view = run.screen!!.requireView()
        view.findViewById<EditText>(R.id.email).setText(email)
        view.findViewById<EditText>(R.id.password).setText(password)
        view.findViewById<android.view.View>(R.id.joinOnline).performClick()
    }

    private fun errorOf(id: Int) = run.screen!!.requireView().findViewById<TextInputLayout>(id).error?.toString()


    @Test
    fun wrongPasswordShowsLoginFailed() {
        logIn("member@example.com", "wrong-password")
        val failed = run.app.getString(R.string.login_failed_login)
        run.waitFor { errorOf(R.id.passwordTextInputLayout) == failed }
        assertEquals("LoginFragment", run.screen!!.javaClass.simpleName)
    }

    @Test
    fun emptyPasswordIsRefusedWithTheLengthMessage() {
        logIn("member@example.com", "")
        val message = run.app.getString(R.string.login_password_length)
        run.waitFor { errorOf(R.id.passwordTextInputLayout) == message }
    }

    @Test
    fun googleSignInStartsTheWebSignIn() {
        registerBrowser()
        openLogin()
        run.screen!!.requireView().findViewById<android.view.View>(R.id.loginWithGoogle).performClick()
        val intent = run.waitFor { shadowOf(run.activity).nextStartedActivity }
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
        assertTrue(run.server.passwordResetEmails().isEmpty())
    }

    @Test
    fun memberSignsInWithEmailAndReachesTheFeed() {
        logIn("member@example.com", "password")
        run.waitForScreen("FeedFragment")
        assertTrue(SharedPrefsHelper(run.app).getUserCredentials() != null)
    }

    @Test
    fun userWithoutProductsGetsTheAccessWall() {
        logIn("guest@example.com", "password")
        run.waitForScreen("AppAccessFragment")
    }
}
