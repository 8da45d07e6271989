/*
 * Presents the nearby-members screen's data from the shared ConnectSystem state and turns user
 * actions into dispatched actions. Every property reads the state again on each access, so values
 * follow the latest reduction and nothing is cached here. Refresh and load more only dispatch
 * actions, and NearbyMiddleware does the fetching. Saving sends the settings radius over the
 * network, then dispatches NearbyRadiusSaved, which the middleware answers with a refresh.
 */
package com.obdavex.connect.features.members_nearby.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.members_nearby.action.NearbyMembersLoadMoreCalled
import com.obdavex.connect.features.members_nearby.action.NearbyMembersRefreshCalled
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusOpened
import com.obdavex.connect.features.members_nearby.action.NearbyRadiusSaved
import com.obdavex.connect.utils.Command

class Nearby(private val system: ConnectSystem) {

    /**
     * Resolves each stored id through system.user and keeps the order of membersNearMeIds.
     */
    val members: List<User>
        get() = system.state.members.membersNearMeIds().map { system.user(it) }

    val endCursor: String?
        get() = system.state.members.membersNearMeEndCursor()

    val hasNextPage: Boolean
        get() = system.state.members.membersNearMeHasNextPage()

    val isLoading: Boolean
        get() = system.state.members.membersNearMeLoading()

    val userLocation: String?
        get() = system.state.members.currentUserLocation()

    val settingsRadius: Int
        get() = system.state.members.currentUserRadius()

    /**
     * Falls back to DEFAULT_NEARME_RADIUS (50) when the current member is not in state or has no
     * nearMeRadius. It is read separately from settingsRadius.
     */
    val currentUserRadius: Int
        get() {
            val member = system.state.members.member(system.state.main.currentMemberId())
            return member?.nearMeRadius ?: DEFAULT_NEARME_RADIUS
        }

    val settings: NearbySettings get() = NearbySettings(system)


    /**
     * Null when there is no next page. Otherwise the Command calls loadMore, which reads endCursor
     * only when it runs.
     */
    val loadMoreIfCan: Command?
        get() = if (hasNextPage) Command(::loadMore) else null

    suspend fun saveRadius() {
        // Sends settingsRadius, not currentUserRadius. A Data result dispatches its value, and any
        // other result goes to core.handleErrors.
        when (val result = system.core.networkOperations.updateNearMeRadius(settingsRadius)) {
            is NetworkOperations.Result.Data -> system.dispatch(NearbyRadiusSaved(result.value))
            else -> system.core.handleErrors(result)
        }
    }

    fun refresh() = system.dispatch(NearbyMembersRefreshCalled())

    /**
     * A null endCursor makes the middleware request the same page a refresh does.
     */
    fun loadMore() = system.dispatch(NearbyMembersLoadMoreCalled(endCursor = endCursor))

    fun radiusOpened() {
        system.dispatch(NearbyRadiusOpened())
    }
}

val DEFAULT_NEARME_RADIUS = 50
