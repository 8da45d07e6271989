/*
 * Passes each Redux action that reaches this middleware to an AnalyticsOperations instance. When
 * the action carries member details, the member is identified first. The when on the action type
 * picks the path, and in both identifying branches identify runs before trackEvent, so the event
 * is recorded against that member.
 */
package com.obdavex.connect.services.analytics

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn

/**
 * Login identifies the member and then tracks the login; every action other than the two below is
 * tracked without identifying.
 */
class AnalyticsMiddleware(val analytics: AnalyticsOperations) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is UserLoggedIn -> {
        action.memberResponse.let {
          analytics.identify(it.auth0UserId, it.firstName, it.lastName)
        }
        analytics.trackEvent(action)
      }
      is AppMainDataRefreshed -> {
        // If the refreshed data has no profile, the action is neither identified nor tracked,
        // unlike actions in the else branch.
        action.queryResult.profile?.let {
          analytics.identify(
            it.fragments.memberFragment.auth0UserId,
            it.fragments.memberFragment.firstName,
            it.fragments.memberFragment.lastName
          )
          analytics.trackEvent(action)
        }
      }
      else -> analytics.trackEvent(action)
    }
  }
}
