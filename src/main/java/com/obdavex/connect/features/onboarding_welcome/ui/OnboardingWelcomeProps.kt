/*
 * Carries a list of NetworkItem values and a networkCount that is stored independently of the
 * list's size.
 */
package com.obdavex.connect.features.onboarding_welcome.ui

class OnboardingWelcomeProps(
    val networks: List<NetworkItem>,
    val networkCount: Int
) {
    class NetworkItem(
        val id: String,
        val image: String?,
        val title: String,
        val membersAmount: Int
    )
}
