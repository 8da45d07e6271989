/*
 * Lets the presenter read the new-post audience and send audience actions into the system. Each
 * method turns one user choice into one dispatched action, and the middleware reacts to it.
 */
package com.obdavex.connect.features.audience_selection.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.audience_networks.graph.AudienceNetworks
import com.obdavex.connect.features.audience_selection.actions.AudienceCirclesSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceFriendsSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceNetworksSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceSelectionEditOpened
import com.obdavex.connect.features.audience_selection.actions.AudienceSelectionOpened

class AudienceSelection(val system: ConnectSystem) {
    /**
     * A new AudienceNetworks wrapping the same system is built on every access.
     */
    val networkAudience: AudienceNetworks get() = AudienceNetworks(system)
    /**
     * Reads the current state on each call, so the answer follows later dispatches.
     */
    fun isFriendsAudience() = system.state.feed.newPostFriendsAudience()

    fun friendsAudienceSelected() {
        system.dispatch(AudienceFriendsSelected())
    }

    fun networksAudienceSelected() {
        system.dispatch(AudienceNetworksSelected())
    }

    fun circlesAudienceSelected() {
        system.dispatch(AudienceCirclesSelected())
    }

    fun open() {
        system.dispatch(AudienceSelectionOpened())
    }

    /**
     * Dispatches its own action, but the middleware routes it the same way as open().
     */
    fun openEdit() {
        system.dispatch(AudienceSelectionEditOpened())
    }
}
