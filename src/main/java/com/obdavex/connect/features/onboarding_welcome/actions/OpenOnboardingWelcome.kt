/*
 * Field-free action; OnboardingWelcomeMiddleware reacts by routing and marking the welcome seen.
 */
package com.obdavex.connect.features.onboarding_welcome.actions

import com.obdavex.connect.core.base.ReduxAction

class OpenOnboardingWelcome : ReduxAction
