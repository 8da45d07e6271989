/*
 * Builds OnboardingWelcomeProps from core.system.onboarding, turning each Network into a
 * NetworkItem with its id, image URL, name and member count. It also records how many networks
 * there are.
 */
package com.obdavex.connect.features.onboarding_welcome.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.onboarding_welcome.ui.OnboardingWelcomeProps

class OnboardingWelcomePresenter(
    val core: Core
) : BasePresenter<OnboardingWelcomeProps>(core) {

    override fun build(): OnboardingWelcomeProps {
        with(core.system.onboarding) {
            return OnboardingWelcomeProps(
                networks = networks.map {
                    // image stays null when the network has no image, because ?. short-circuits.
                    OnboardingWelcomeProps.NetworkItem(
                        id = it.id,
                        image = it.image?.url,
                        title = it.name,
                        membersAmount = it.usersAmount
                    )
                },
                networkCount = networks.size
            )
        }
    }
}
