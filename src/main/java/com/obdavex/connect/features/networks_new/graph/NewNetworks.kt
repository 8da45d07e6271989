/*
 * Reads the new-networks list and the current position from the system's state, and turns
 * navigation into dispatched actions. Every read is recomputed from state on each call. The
 * navigation methods only dispatch, so the position changes only once the actions are handled.
 */
package com.obdavex.connect.features.networks_new.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.features.networks_new.actions.NewNetworksNextPressed
import com.obdavex.connect.features.networks_new.actions.NewNetworksPositionChanged
import com.obdavex.connect.features.networks_new.actions.NewNetworksPreviousPressed

class NewNetworks(
    val system: ConnectSystem
) {
    fun getNewNetworks(): List<Network> = system.state.networks.newNetworksIds().map { system.network(it) }

    fun getPosition() = system.state.networks.newNetworksCurrentPosition()

    /**
     * With 3 networks the last position is 2. With none, size - 1 is -1, so this returns false.
     */
    fun isPositionLast() = getPosition() == getNewNetworks().size - 1

    fun isPositionFirst() = getPosition() == 0

    fun next() {
        system.dispatch(NewNetworksNextPressed())
    }

    fun previous() {
        system.dispatch(NewNetworksPreviousPressed())
    }

    fun positionChanged(newPosition: Int) {
        system.dispatch(
            NewNetworksPositionChanged(
                newPosition
            )
        )
    }
}
