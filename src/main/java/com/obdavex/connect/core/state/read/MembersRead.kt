/*
 * Reads member-related data from a shared State: profiles, member details, friends, friend
 * requests, searches, network members, members nearby, profile and bio editing, and mutual
 * friends. Several lists keep only ids, and the full member objects live once in the global
 * members map. The readers that return members resolve ids through that map. Other readers return
 * the raw ids, so callers must look each one up with member(). No reader changes the state.
 */
package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State

class MembersRead(private val state: State) {

    fun editJobTitleQuery() = state.editJobTitleState.query

    fun editJobCustomTitle() = state.editJobTitleState.customJobTitle

    /**
     * The parameter is nullable, and a null id is used as the lookup key like any other value. The
     * result is null when the map holds no entry for the key.
     */
    fun member(id: String?) = state.globalMembersState.members[id]

    fun memberDetails(id: String?) = state.globalMemberDetailsState.memberDetails[id]

    /**
     * The safe calls give null if the member has no details or the quest id is absent. A missing
     * member and a missing quest both return null, so the result cannot tell them apart.
     */
    fun memberDetailsQuest(questId: String, memberId: String) =
        state.globalMemberDetailsState.memberDetails[memberId]?.quests?.get(questId)

    fun memberDetailsIsPersonalPageOpened(userId: String) =
        state.globalMemberDetailsState.memberDetails[userId]?.openedPage

    fun showUserReportConfirmation(id: String?) =
        state.globalMemberDetailsState.memberDetails[id]?.showConfirmation

    /**
     * mapNotNull drops ids that have no entry in the global members map. For example, ids [a, b,
     * c] with only a and c stored give two members, so the list can be shorter than the id list.
     */
    fun searchFriendsItems() =
        state.searchFriendsState.ids.mapNotNull { state.globalMembersState.members[it] }

    fun searchFriendsEndCursor() = state.searchFriendsState.endCursor

    fun searchFriendsQuery() = state.searchFriendsState.query

    /**
     * Unlike searchFriendsItems, this returns the ids themselves, and callers must resolve them to
     * members.
     */
    fun searchMembersItems() = state.searchMembersState.ids

    fun searchMembersEndCursor() = state.searchMembersState.endCursor

    fun searchMembersHasNextPage() = state.searchMembersState.hasNextPage

    fun searchMembersIsLoadingMore() = state.searchMembersState.isLoadingMore

    fun searchMembersQuery() = state.searchMembersState.query

    fun searchMembersNetworkId() = state.searchMembersState.networkId

    fun friendsIsLoading() = state.friendsState.friends.isLoading

    fun friendsIsLoadingMore() = state.friendsState.friends.isLoadingMore

    fun friendsHasNextPage() = state.friendsState.friends.hasNextPage

    /**
     * Same resolution as searchFriendsItems, and allFriendsIds below gives the unresolved list, so
     * the two can differ in length.
     */
    fun allFriends() =
        state.friendsState.friends.itemIds.mapNotNull { state.globalMembersState.members[it] }

    fun allFriendsIds() = state.friendsState.friends.itemIds

    fun friendsEndCursor() = state.friendsState.friends.endCursor

    fun friendRequestsEndCursor() = state.friendRequestsState.endCursor

    fun peopleNoConnection() = state.membersState.isNoConnection

    /**
     * A network with no stored page returns an empty list. The cursor, next-page and loading
     * readers below return null for that same case.
     */
    fun networkMembersItems(networkId: String) =
        state.networkMembers.networksMembers[networkId]?.items ?: emptyList()

    fun networkMembersEndCursor(networkId: String) =
        state.networkMembers.networksMembers[networkId]?.endCursor

    fun networkMembersHasNextPage(networkId: String) =
        state.networkMembers.networksMembers[networkId]?.hasNextPage

    fun networkMembersIsLoading(networkId: String) =
        state.networkMembers.networksMembers[networkId]?.isLoading

    fun currentlyOpenedNetworkMembers() = state.networkMembers.currentlyOpenedNetworkId

    /**
     * Like the other resolved lists, this drops ids not in the global members map.
     * friendRequestsCount is a separate field and is not derived from this list.
     */
    fun friendRequests() =
        state.friendRequestsState.ids.mapNotNull { state.globalMembersState.members[it] }

    fun friendRequestIds() = state.friendRequestsState.ids

    fun friendRequestsCount() = state.friendRequestsState.count

    /**
     * These ids are not resolved, so a caller needs member() to get each profile.
     */
    fun membersNearMeIds() = state.membersMeetState.members.itemIds

    fun membersNearMeEndCursor() = state.membersMeetState.members.endCursor

    fun membersNearMeHasNextPage() = state.membersMeetState.members.hasNextPage

    fun membersNearMeLoading() = state.membersMeetState.members.isLoading

    /**
     * Kept apart from the current-user friend and network visibility fields below. Each is read on
     * its own.
     */
    fun isLocationAvailable() = state.membersMeetState.isGloballyAvailable

    fun currentIsLocationAvailableToFriends() = state.membersMeetState.currentIsAvailableToFriends

    fun currentIsAvailableToNetworksIds() = state.membersMeetState.currentAvailableToNetworksIds

    fun currentUserLocation() = state.membersMeetState.location

    fun currentUserRadius() = state.membersMeetState.currentRadius

    fun networksWithNewMembers() = state.membersState.networksWithNewMembers.itemIds

    fun networksWithNewMembersIsLoading() = state.membersState.networksWithNewMembers.isLoading

    fun networksWithNewMembersIsLoadingMore() =
        state.membersState.networksWithNewMembers.isLoadingMore

    fun networksWithNewMembersEndCursor() = state.membersState.networksWithNewMembers.endCursor

    fun networksWithNewMembersHasNextPage() = state.membersState.networksWithNewMembers.hasNextPage

    fun editProfileFirstName() = state.editProfileState.firstName

    fun editProfileLastName() = state.editProfileState.lastName

    fun editProfileGender() = state.editProfileState.gender

    fun editProfileShowMyAge() = state.editProfileState.showMyAge

    fun editProfileBirthDate() = state.editProfileState.birthDate

    fun editProfileCity() = state.editProfileState.city

    fun editProfileCountry() = state.editProfileState.country

    fun editProfileIsChanged() = state.editProfileState.isChanged

    fun editProfileIsLoading() = state.editProfileState.isLoading

    fun editProfileLanguages() = state.editProfileState.languages

    fun currentEditBio() = state.editBioState.bio

    fun currentEditBioChanged() = state.editBioState.isChanged

    fun currentEditBioIsPersonal() = state.editBioState.isPersonal

    fun currentEditBioIsLoading() = state.editBioState.isLoading

    fun mutualMembersEndCursor() = state.mutualFriendsState.friends.endCursor

    fun mutualMembersIds() = state.mutualFriendsState.friends.itemIds

    fun mutualMembersIsLoading() = state.mutualFriendsState.friends.isLoading

    fun mutualMembersHasNextPage() = state.mutualFriendsState.friends.hasNextPage

    fun mutualMembersIsLoadingMore() = state.mutualFriendsState.friends.isLoadingMore
}
