/*
 * Runs the side effects for audience-selection actions. Choosing friends or a single network calls
 * the new-post presenter. Opening or editing the selection routes to the selection screen.
 * Choosing networks refreshes the user's networks and routes to the networks list.
 */
package com.obdavex.connect.features.audience_selection.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.features.audience_selection.actions.AudienceFriendsSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceNetworkSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceNetworksSelected
import com.obdavex.connect.features.audience_selection.actions.AudienceSelectionEditOpened
import com.obdavex.connect.features.audience_selection.actions.AudienceSelectionOpened

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudienceSelectionMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        // Actions not matched here pass through with no effect from this middleware.
        when (action) {
            is AudienceNetworkSelected -> {
                core.newPostPresenter.openCreateNewPost()
            }
            is AudienceFriendsSelected -> {
                core.newPostPresenter.openCreateNewPost()
            }
            is AudienceSelectionOpened -> {
                core.routingOperations.openAudienceSelection()
            }
            is AudienceSelectionEditOpened -> {
                core.routingOperations.openAudienceSelection()
            }
            is AudienceNetworksSelected -> {
                // The refresh starts first but is not awaited, so the list opens before it
                // finishes.
                refreshNetworks()
                core.routingOperations.openNetworksAudiences()
            }
        }
    }

    fun refreshNetworks() {
        // Runs on the IO dispatcher to keep the refresh call off the dispatching thread.
        launch(Dispatchers.IO) {
            core.system.currentUser.networks.refresh()
        }
    }
}
