/*
 * Exposes the networks a new post may target, each available id resolved to a Network, and the id
 * currently chosen as that post's audience, which may be null.
 */
package com.obdavex.connect.features.audience_networks.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network

class AudienceNetworks(val system: ConnectSystem) {
  val items: List<Network>
    get() = system.state.networks.availableNetworksIds().map(system::network)

  val selectedNetworkId: String?
    get() = system.state.feed.newPostNetworkAudience()
}
