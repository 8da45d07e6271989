/*
 * Reads the current user's location visibility from shared state on each access. Network ids are
 * resolved to Network objects through the system, in stored order.
 */
package com.obdavex.connect.features.members_nearby.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network

class NearbySettings(private val system: ConnectSystem) {

    val isGloballyAvailable: Boolean get() = system.state.members.isLocationAvailable()

    val isFriendsAvailable: Boolean get() = system.state.members.currentIsLocationAvailableToFriends()

    val isNetworksAvailable: List<Network> get() = system.state.members.currentIsAvailableToNetworksIds().map { system.network(it) }
}
