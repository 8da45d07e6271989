/*
 * Holds the changeable state of the screen for inviting members to an event: two paged lists
 * (friends, and search results), each with its own end cursor and has-next-page flag, plus the
 * chosen member ids and a single chosen network. Only the network choice changes through reduce.
 * Every other field is set by direct method calls. inviteMembersOpened resets lists, cursors,
 * query and choices, but not eventId or isLoading. The load methods append to the current lists,
 * so a fresh first page needs the matching clear call before it.
 */
package com.obdavex.connect.features.event_invite_members.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.event_invite_networks.actions.NetworkAddedToInvitation
import com.obdavex.connect.features.event_invite_networks.actions.NetworkRemovedFromInvitation
import com.obdavex.connect.network.api.EventMember
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.events.SearchEventMembers

class EventInviteesState(
  var eventId: String = "",
  var isLoading: Boolean = false,
  var friends: ArrayList<EventMember> = ArrayList(),
  var friendsEndCursor: String? = null,
  var friendsHasNextPage: Boolean = false,
  var membersSearchResultItems: ArrayList<EventMember> = ArrayList(),
  var endCursor: String? = null,
  var hasNextPage: Boolean = false,
  var query: String? = null,
  var invitedMembers: ArrayList<String> = ArrayList(),
  var invitedNetwork: String? = null,
  var alreadyInvitedNetworks: ArrayList<String> = ArrayList()
) : BaseState {
  /**
   * Any other action type is ignored. Only one network id is held, so adding a second network
   * replaces the first, and any removal action clears it without checking which network it names.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is NetworkAddedToInvitation -> this.invitedNetwork = action.networkId
      is NetworkRemovedFromInvitation -> this.invitedNetwork = null
    }
  }

  /**
   * A null id list leaves alreadyInvitedNetworks empty; otherwise the ids are copied into a new
   * list.
   */
  fun inviteMembersOpened(alreadyInvitedNetworksIds: List<String>?) {
    alreadyInvitedNetworks = arrayListOf<String>().apply {
      if (alreadyInvitedNetworksIds != null) addAll(alreadyInvitedNetworksIds)
    }

    invitedMembers = arrayListOf()
    invitedNetwork = null
    membersSearchResultItems = arrayListOf()

    endCursor = null
    query = null
    hasNextPage = false
    friends = arrayListOf()
    friendsEndCursor = null
    friendsHasNextPage = false
  }

  /**
   * A null id is stored as an empty string, so eventId is never null.
   */
  fun inviteMembersEventIdUpdated(eventId: String?) {
    this.eventId = eventId ?: ""
  }

  fun inviteMembersLoading(isLoading: Boolean) {
    this.isLoading = isLoading
  }

  fun queryUpdated(newQuery: String) {
    this.query = newQuery
  }

  /**
   * Unlike itemsCleared, this also sets query to an empty string rather than null; hasNextPage is
   * left as it was.
   */
  fun queryCleared() {
    membersSearchResultItems = arrayListOf()
    endCursor = null
    query = ""
  }

  /**
   * Keeps query and hasNextPage, so only the results and their cursor start over.
   */
  fun itemsCleared() {
    membersSearchResultItems = arrayListOf()
    endCursor = null
  }

  fun friendsCleared() {
    friends = arrayListOf()
    friendsEndCursor = null
  }

  /**
   * Items are appended in response order with no duplicate check, and the cursor and flag are
   * overwritten with this page's values; after pages of 20 and 15 items the list holds 35 and the
   * cursor points past the second page.
   */
  fun membersLoaded(membersResponse: SearchEventMembers.Response.MembersResponse) {
    membersResponse.membersItems.forEach { memberItem ->
      membersSearchResultItems.add(memberItem.member)
    }

    endCursor = membersResponse.pageInfo.endCursor
    hasNextPage = membersResponse.pageInfo.hasNextPage
  }

  fun friendsLoaded(membersResponse: SearchEventMembers.Response.MembersResponse) {
    membersResponse.membersItems.forEach { memberItem ->
      friends.add(memberItem.member)
    }

    friendsEndCursor = membersResponse.pageInfo.endCursor
    friendsHasNextPage = membersResponse.pageInfo.hasNextPage
  }

  /**
   * Nothing stops the same id being added twice; ArrayList.remove then drops only the first copy,
   * so one removal would leave the member still listed.
   */
  fun memberAdded(member: MemberResponse) {
    invitedMembers.add(member.id)
  }

  fun memberRemovedFromInvites(member: MemberResponse) {
    invitedMembers.remove(member.id)
  }

  /**
   * Replaces the whole selection with a copy of the given ids instead of merging them.
   */
  fun invitedMembersUpdated(alreadyInvitedUsers: List<String>) {
    invitedMembers = ArrayList(alreadyInvitedUsers)
  }
}
