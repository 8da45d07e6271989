/*
 * Starts screens for the app: the main activity, with a flag saying whether the user is signed in,
 * or an external viewer for a URL. Both calls do nothing when the activity is null.
 */
package com.obdavex.connect.services.routing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.obdavex.connect.features.main_activity.ui.MainActivity

object ActivityRouter {

    const val KEY_IS_USER_AUTHORIZED = "user_authorized"

    fun showMain(activity: Activity?, isUserAuthorized: Boolean) {
        if (activity != null) {
            val intent = Intent(activity, MainActivity::class.java)
            // With the default launch mode, this flag closes the activities above an existing
            // MainActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(KEY_IS_USER_AUTHORIZED, isUserAuthorized)
            activity.startActivity(intent)
        }
    }

    fun openLink(activity: Activity?, url: String) {
        activity?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Starts the view only if some app can open the URL, so startActivity never runs with
            // no handler for the link.
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }
        }
    }
}
