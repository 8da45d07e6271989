/*
 * Feature state that holds no data; reduce ignores every action it receives.
 */
package com.obdavex.connect.features.onboarding_welcome.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction

class OnboardingWelcomeState : BaseState {
    override fun reduce(action: ReduxAction) {
    }
}
