/*
 * Handles OpenOnboardingWelcome by opening the welcome screen and then marking it as seen through
 * a network call on the IO dispatcher. Any other action matches no branch and does nothing here.
 */
package com.obdavex.connect.features.onboarding_welcome.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import com.obdavex.connect.features.onboarding_welcome.actions.OpenOnboardingWelcome

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingWelcomeMiddleware(
    val core: Core
) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is OpenOnboardingWelcome -> {
                core.routingOperations.openOnboardingWelcome()
                // Routing runs synchronously first, while the request is only launched, so the
                // screen opens without waiting for the network.
                markOnboardingWelcomeAsSeen()
            }
        }
    }

    private fun markOnboardingWelcomeAsSeen() {
        launch(context = Dispatchers.IO) {
            // The success lambda does nothing; the call's result only goes to handleResult
            // together with core.
            core.networkOperations.markOnboardingWelcomeAsSeen().handleResult(core, { Unit })
        }
    }
}
