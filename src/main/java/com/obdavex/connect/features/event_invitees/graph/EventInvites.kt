/*
 * Reads invite-screen state and starts friend and member searches for an event's invitations.
 * Every property is a getter over system.core.readState.events, so each read reflects the store at
 * that moment. The friend methods call searchInvitees directly and either dispatch the result or
 * pass failures to handleErrors. The member search methods only dispatch actions built from the
 * current event id, query and cursor.
 */
package com.obdavex.connect.features.event_invitees.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_members.actions.InviteMembersFriendsLoaded
import com.obdavex.connect.features.event_members.actions.InviteMembersFriendsRefreshed
import com.obdavex.connect.features.event_members.actions.InviteMembersLoading
import com.obdavex.connect.features.event_members.actions.InviteMembersSearchCalled
import com.obdavex.connect.features.event_members.actions.InviteMembersSearchMoreCalled
import com.obdavex.connect.utils.Command

class EventInvites(val system: ConnectSystem) {
    val eventId get() = system.core.readState.events.inviteMembersEventId()
    val searchResults get() = system.core.readState.events.inviteMemberItems()
    val friends get() =  system.core.readState.events.inviteFriendItems()
    val query get() = system.core.readState.events.inviteMembersQuery()
    val isLoading get() = system.core.readState.events.inviteMembersLoading()

    val searchEndCursor get() = system.core.readState.events.inviteEndCursor()
    val searchHasNextPage get() = system.core.readState.events.inviteHasNextPage()
    /**
     * Yields a command only while another page exists; null means no load-more command is offered.
     */
    val searchLoadMoreIfCan get() = if (searchHasNextPage) Command(::loadMoreSearchMembers) else null

    val friendsEndCursor get() = system.core.readState.events.inviteFriendsEndCursor()
    val friendsHasNextPage get() = system.core.readState.events.inviteFriendsHasNextPage()
    val friendsLoadMoreIfCan get() = if (friendsHasNextPage) Command(::loadMoreFriends) else null

    suspend fun refreshFriends(eventId: String) {
        // Uses the passed eventId and a null cursor, where loadMoreFriends uses the state's
        // eventId and friendsEndCursor; success dispatches a refresh rather than a load.
        when (val result = system.core.networkOperations.searchInvitees(eventId, true, null, 1000, null)) {
            is NetworkOperations.Result.Data -> system.core.dispatch(InviteMembersFriendsRefreshed(result.value.searchInvites))
            else -> system.core.handleErrors(result)
        }
    }

    suspend fun loadMoreFriends() {
        when (val result = system.core.networkOperations.searchInvitees(eventId, true, friendsEndCursor, 1000, null)) {
            is NetworkOperations.Result.Data -> system.core.dispatch(InviteMembersFriendsLoaded(result.value.searchInvites))
            else -> system.core.handleErrors(result)
        }
    }

    fun searchMembers(query: String) {
        // The loading action goes out before the search action, so the loading flag is set first.
        system.dispatch(InviteMembersLoading())
        system.dispatch(InviteMembersSearchCalled(eventId, query))
    }
    fun loadMoreSearchMembers() {
        system.dispatch(InviteMembersSearchMoreCalled(eventId, query, searchEndCursor))
    }
}
