/*
 * Keeps the loaded member ids and paging state for each network id, plus the id of the open
 * network. New-members query results overwrite the items of each network they list. addMembers
 * with a Response appends a page to an existing entry or creates a new one. A load-more call sets
 * isLoading, and any page that arrives clears it.
 */
package com.obdavex.connect.features.networks.state

import com.obdavex.connect.core.actions.NetworkMembersLoadMoreCalled
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.members.actions.NewMembersLoadedMore
import com.obdavex.connect.features.members.actions.NewMembersRefreshed
import com.obdavex.connect.network.api.members.NetworkMembers
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery

class GlobalNetworkMembersState(
  var networksMembers: MutableMap<String, NetworkMembersModel> = mutableMapOf(),
  var currentlyOpenedNetworkId: String? = null
) :
  BaseState {

  override fun reduce(action: ReduxAction) {
    when (action) {
      is NetworkMembersLoadMoreCalled -> networksMembers[action.id]?.isLoading = true
      is NewMembersRefreshed -> addMembers(action.queryResult)
      is NewMembersLoadedMore -> addMembers(action.queryResult)
    }
  }

  fun openNetworkMembers(networkId: String) {
    currentlyOpenedNetworkId = networkId
  }

  private fun addMembers(queryResult: GetNewPeopleInNetworksQuery.Data) {
    queryResult.networkList.edges.forEach { item ->
      val networkMembersModel = networksMembers
        .getOrPut(item.node.fragments.networkFragment.id) { NetworkMembersModel() }

      networkMembersModel.apply {
        endCursor =
          item.node.users.pageInfo.fragments.pageInfoFragment.endCursor
        hasNextPage = item.node.users.pageInfo.fragments.pageInfoFragment.hasNextPage
        isLoading = false
        // Replaces rather than appends, so the entry holds only the ids from this response.
        items = item.node.users.edges.map { it.node.fragments.memberFragment.id }.toMutableList()
      }
    }
  }

  fun addMembers(members: NetworkMembers.Response) {
    // Example: a first response with ids [a, b] creates an entry; a next page with [c] makes items
    // [a, b, c] and takes that page's cursor and hasNextPage.
    val networkMembersModel = networksMembers[members.network.id]
    if (networkMembersModel == null) {
      networksMembers.put(
        members.network.id,
        NetworkMembersModel(
          members.network.users.membersItems.map { it.member.id }.toMutableList(),
          members.network.users.pageInfo.endCursor,
          members.network.users.pageInfo.hasNextPage,
          false
        )
      )
    } else {
      networkMembersModel.items.addAll(members.network.users.membersItems.map { it.member.id })
      networkMembersModel.endCursor = members.network.users.pageInfo.endCursor
      networkMembersModel.hasNextPage = members.network.users.pageInfo.hasNextPage
      networkMembersModel.isLoading = false
    }
  }

  fun clearNetworkMembers(networkId: String) {
    // With the entry gone, the next page for this network starts a new model.
    networksMembers.remove(networkId)
  }

  class NetworkMembersModel(
    var items: MutableList<String> = mutableListOf(),
    var endCursor: String? = null,
    var hasNextPage: Boolean = false,
    var isLoading: Boolean = false
  )

  fun clear() {
    /**
     * A new map is assigned instead of emptying the old one, so code still holding the old map
     * keeps its contents.
     */
    networksMembers = mutableMapOf()
    currentlyOpenedNetworkId = null
  }
}
