package com.obdavex.connect.utils.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.obdavex.connect.R
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.popup.DialogUtils
import timber.log.Timber

/**
 * Hides the soft keyboard. Without a view (or one not attached to a window) the focused view of
 * the activity is used instead.
 */
fun Context.hideKeyboard(view: View?) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val windowToken = view?.windowToken ?: (this as? Activity)?.currentFocus?.windowToken ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardFor")
fun hideKeyboard(context: Context, view: View?) {
    context.hideKeyboard(view)
}

/**
 * Focuses the view and opens the soft keyboard for it. A null view does nothing.
 */
fun Context.showKeyboard(view: View?) {
    view ?: return
    view.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Converts dp to whole pixels, rounded to the nearest pixel. Example: 16 dp at density 3 gives 48.
 */
fun Context.dpToPx(margin: Int): Int {
    return Math.round(margin * resources.displayMetrics.density)
}

@JvmName("dpToPxFor")
fun dpToPx(context: Context, margin: Int): Int {
    return context.dpToPx(margin)
}

/**
 * Size of the default display in pixels: x is the width, y the height.
 */
@Suppress("DEPRECATION")
fun Context.getDisplaySize(): Point {
    val size = Point()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    if (windowManager != null) {
        windowManager.defaultDisplay.getSize(size)
    } else {
        size.set(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    }
    return size
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Opens the link with whatever app handles it (a browser or the app the link belongs to). A null
 * or blank url does nothing; a url without a scheme is opened as https.
 */
fun Context.openLinkInBrowser(url: String?) {
    val uri = url.toWebUri() ?: return
    startActivitySafely(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * Opens the link in a browser app, even when another installed app claims the link (for example
 * a calendar link). Falls back to [openLinkInBrowser] when no browser app is found.
 */
fun Context.openLinkOnlyInBrowser(url: String?) {
    val uri = url.toWebUri() ?: return
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
    }
    try {
        startActivity(intent.addNewTaskIfNeeded(this))
    } catch (e: ActivityNotFoundException) {
        openLinkInBrowser(url)
    }
}

/**
 * Opens Google Maps directions to the coordinates, or to the address when a coordinate is
 * missing. Without Maps installed the same link opens in the browser.
 */
fun Context.openGoogleMapsDirections(latitude: Double?, longitude: Double?, address: String?) {
    val destination = when {
        latitude != null && longitude != null -> "$latitude,$longitude"
        !address.isNullOrBlank() -> address
        else -> return
    }
    val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${Uri.encode(destination)}")
    startActivitySafely(Intent(Intent.ACTION_VIEW, uri))
}

fun Context.openSystemLocationSettings() {
    startActivitySafely(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

/**
 * Asks for confirmation; [logout] runs only when the user confirms.
 */
fun Context.showLogoutDialog(logout: Command) {
    DialogUtils.createMessageYesNoDialog(
        this,
        getString(R.string.profile_logout_message),
        logout,
        yesText = R.string.profile_logout
    ).show()
}

@JvmName("showLogoutDialogFor")
fun showLogoutDialog(context: Context, logout: Command) {
    context.showLogoutDialog(logout)
}

/**
 * Tells the user that the reset link went to [email]. [dialogShown] runs as soon as the dialog is
 * up, so the next render does not show it again.
 */
fun Context.showResetPasswordDialog(email: String, dialogShown: Command) {
    DialogUtils.createMessageOkDialog(
        this,
        getString(R.string.login_reset_password_dialog_message, email),
        yesColor = R.color.bright_blue
    ).show()
    dialogShown()
}

private fun String?.toWebUri(): Uri? {
    if (this.isNullOrBlank()) return null
    val link = trim()
    return Uri.parse(if (link.contains("://")) link else "https://$link")
}

private fun Intent.addNewTaskIfNeeded(context: Context): Intent {
    // Starting an activity from a non-Activity context needs its own task.
    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return this
}

private fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent.addNewTaskIfNeeded(this))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
