/*
 * Holds the nearby-members screen state and updates it from Redux actions: reduce moves the
 * paginated member list between loading, refreshed and appended pages, and reverts unsaved
 * settings edits on some actions. Two sets of availability fields coexist: the live values last
 * received from the server, and the "current" copies that the open settings screen edits.
 * locationSettingsUpdated overwrites both sets from a server response. The toggle methods change
 * only the current copies, and resetSettings copies the live values back into them.
 */
package com.obdavex.connect.features.members_nearby.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.base.PaginatableDataState
import com.obdavex.connect.features.members.actions.LocationPermissionRequested
import com.obdavex.connect.features.members.actions.MembersMeetChangingSettingsFailed
import com.obdavex.connect.features.members.actions.MembersMeetSettingsOpened
import com.obdavex.connect.features.members_nearby.action.NearbyMembersLoadMoreCalled
import com.obdavex.connect.features.members_nearby.action.NearbyMembersLoaded
import com.obdavex.connect.features.members_nearby.action.NearbyMembersRefreshCalled
import com.obdavex.connect.features.members_nearby.action.NearbyMembersRefreshed
import com.obdavex.connect.network.api.MemberResponse

class NearbyMembersState(
    // Live settings
    var isGloballyAvailable: Boolean = false,
    var isAvailableToFriends: Boolean = false,
    var availableToNetworksIds: ArrayList<String> = ArrayList(),
    // Currently open settings
    var currentIsAvailableToFriends: Boolean = false,
    var currentAvailableToNetworksIds: ArrayList<String> = ArrayList(),
    var currentRadius: Int = 0,

    // Other
    var location: String? = null,
    var members: PaginatableDataState = PaginatableDataState()
) : BaseState {

    override fun reduce(action: ReduxAction) {
        when (action) {
            is NearbyMembersLoadMoreCalled -> members = members.copy(isLoading = true)
            is NearbyMembersRefreshCalled -> {
                // Only an empty list is marked as loading on refresh; a non-empty list keeps
                // whatever loading flag it already had.
                if (members.itemIds.isEmpty()) {
                    members = members.copy(isLoading = true)
                }
            }
            is NearbyMembersRefreshed -> {
                // Refresh replaces the whole page set: the ids come from the new response only,
                // and the permission flag is cleared.
                members = PaginatableDataState(
                    itemIds = action.membersNearMe.membersItems.map { it.member.id },
                    endCursor = action.membersNearMe.pageInfo.endCursor,
                    hasNextPage = action.membersNearMe.pageInfo.hasNextPage,
                    permissionAlertSent = false,
                    isLoading = false
                )
            }
            is NearbyMembersLoaded -> {
                // Load-more appends the new ids after the existing ones without removing
                // duplicates, so [a, b] plus [b, c] gives [a, b, b, c]. The cursor and hasNextPage
                // are taken from the new page.
                members = members.copy(
                    itemIds = members.itemIds + action.membersNearMe.membersItems.map { it.member.id },
                    endCursor = action.membersNearMe.pageInfo.endCursor,
                    hasNextPage = action.membersNearMe.pageInfo.hasNextPage,
                    permissionAlertSent = false,
                    isLoading = false
                )
            }
            is LocationPermissionRequested -> members = members.copy(permissionAlertSent = true)
            is MembersMeetChangingSettingsFailed, is MembersMeetSettingsOpened -> {
                // Opening settings or a failed change discards unsaved edits by restoring the live
                // values.
                resetSettings()
            }
        }
    }

    fun locationSettingsUpdated(location: MemberResponse.LocationResponse) {
        isGloballyAvailable = location.isAvailable
        isAvailableToFriends = location.isConnection
        // Null networks count as no networks, so the list becomes empty.
        val networks = location.networks?.map { it.id } ?: emptyList()
        availableToNetworksIds = ArrayList(networks)
        currentIsAvailableToFriends = isAvailableToFriends
        // A separate ArrayList keeps edits to the current list from altering the live one; sharing
        // one instance would make every toggle change both.
        currentAvailableToNetworksIds = ArrayList(availableToNetworksIds)
        this.location = location.city
    }

    /**
     * Flips only the edited value; the live value stays as it is until the next server update or
     * reset.
     */
    fun currentCloseFriendsAvailabilityChanged() {
        currentIsAvailableToFriends = !currentIsAvailableToFriends
    }

    /**
     * Toggles membership: an id that is present is removed and an absent one is added.
     * ArrayList.remove drops only the first match.
     */
    fun currentNetworkAvailabilityChanged(networkId: String) {
        if (currentAvailableToNetworksIds.contains(networkId)) {
            currentAvailableToNetworksIds.remove(networkId)
        } else {
            currentAvailableToNetworksIds.add(networkId)
        }
    }

    private fun resetSettings() {
        currentIsAvailableToFriends = isAvailableToFriends
        currentAvailableToNetworksIds = ArrayList(availableToNetworksIds)
    }
}
