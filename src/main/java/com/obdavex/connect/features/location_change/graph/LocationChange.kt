/*
 * Reads the location-change network ids from system state and resolves each to a Network. Removal
 * is delegated to saving the edited profile.
 */
package com.obdavex.connect.features.location_change.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network

class LocationChange(val system: ConnectSystem) {

    /**
     * Recomputed from current state on every read.
     */
    val networks: List<Network> get() {
        return system.state.networks.locationChangeNetworks().map { system.network(it) }
    }

    suspend fun removeNetworks() {
        system.editProfile.saveProfile()
    }
}
