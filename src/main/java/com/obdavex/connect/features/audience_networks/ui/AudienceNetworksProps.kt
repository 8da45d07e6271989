/*
 * Immutable view data for the audience networks screen: one item per network plus a close command.
 */
package com.obdavex.connect.features.audience_networks.ui

import com.obdavex.connect.utils.Command

class AudienceNetworksProps(val networks: List<NetworkPropsItem>, val close: Command) {
    class NetworkPropsItem(
        val id: String,
        val image: String?,
        val name: String,
        val isSelected: Boolean,
        val choose: Command
    )
}
