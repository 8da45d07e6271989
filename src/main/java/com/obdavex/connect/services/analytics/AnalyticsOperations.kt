/*
 * Contract for identifying a member, tracking a Redux action and resetting analytics state.
 */
package com.obdavex.connect.services.analytics

import com.obdavex.connect.core.base.ReduxAction

interface AnalyticsOperations {
  fun identify(memberAuth0Id: String, firstName: String?, lastName: String?)
  fun trackEvent(action: ReduxAction)
  fun reset()
}
