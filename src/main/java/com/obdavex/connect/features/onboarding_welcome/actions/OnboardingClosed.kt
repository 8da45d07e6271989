/*
 * Marker action with no fields, recognised only by its type.
 */
package com.obdavex.connect.features.onboarding_welcome.actions

import com.obdavex.connect.core.base.ReduxAction

class OnboardingClosed : ReduxAction
