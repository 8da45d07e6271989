/*
 * Maps each available network id from the system state to its Network object once, at
 * construction, keeping the id order.
 */
package com.obdavex.connect.features.onboarding_welcome.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network

class OnboardingWelcome(val system: ConnectSystem) {

    val networks: List<Network> = system.state.networks
        .availableNetworksIds()
        .map { system.network(it) }
}
