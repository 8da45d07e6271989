/*
 * Records every action as a Crashlytics breadcrumb log and keeps the Crashlytics user id in step
 * with the signed-in member. The first when writes the log line, and the second sets the user id
 * only for login or refreshed main data.
 */
package com.obdavex.connect.services.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.NewScreenOpened
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn

class CrashlyticsMiddleware : ReduxMiddleware() {
  override fun apply(action: ReduxAction) {
    when (action) {
      is NewScreenOpened -> FirebaseCrashlytics.getInstance().log("Opened ${action.destinationName}")
      else -> FirebaseCrashlytics.getInstance().log(action::class.java.simpleName)
    }

    when (action) {
      is UserLoggedIn -> {
        FirebaseCrashlytics.getInstance().setUserId(action.memberResponse.auth0UserId)
      }
      is AppMainDataRefreshed -> {
        // A refresh without a profile sets the literal "no id" rather than keeping the previous
        // user id.
        FirebaseCrashlytics.getInstance().setUserId(
          action.queryResult.profile?.fragments?.memberFragment?.auth0UserId ?: "no id"
        )
      }
    }
  }
}
