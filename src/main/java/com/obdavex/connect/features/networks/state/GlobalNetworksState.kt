/*
 * Keeps one shared lookup of network records, keyed by network id, which many unrelated screens'
 * results feed into. reduce picks the payload from each recognised action, and the matching
 * addNetworks overload pulls the network fragments out of it. Those fragments are wrapped as
 * NetworkResponse and written into the map. Entries are only inserted or overwritten, never
 * removed one by one, so the map grows until clear swaps in an empty one. Readers look records up
 * through network(id).
 */
package com.obdavex.connect.features.networks.state

import com.obdavex.connect.core.actions.AppMainDataRefreshed
import com.obdavex.connect.core.actions.MemberPostsLoadedMore
import com.obdavex.connect.core.actions.MemberPostsRefreshed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedNetworksAndNotificationsCounterRefreshed
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.location_change.actions.LocationChangeNetworksLoaded
import com.obdavex.connect.features.login_auth.actions.UserLoggedIn
import com.obdavex.connect.features.members.actions.NewMembersLoadedMore
import com.obdavex.connect.features.members.actions.NewMembersRefreshed
import com.obdavex.connect.features.network_details.actions.NetworkDetailsMarkedAsSeen
import com.obdavex.connect.features.networks_list.actions.NetworksListLoaded
import com.obdavex.connect.features.networks_list.actions.NetworksListRefreshed
import com.obdavex.connect.features.networks_new.actions.NewNetworksLoaded
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.network.api.NetworkResponse
import com.obdavex.connect.networks.GetNetworksQuery
import com.obdavex.connect.user.GetCurrentUserNetworksQuery
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery
import com.obdavex.connect.user.profile.GetUserPostsQuery

/**
 * An id seen in any earlier action stays present, holding the most recently written record for
 * that id.
 */
class GlobalNetworksState(
  var networks: MutableMap<String, NetworkResponse> = mutableMapOf()
) : BaseState {

  /**
   * Actions not listed fall through the when and leave the map untouched. Each addNetworks call is
   * bound by the static type of queryResult, so the overload follows the action's query type.
   */
  override fun reduce(action: ReduxAction) {
    when (action) {
      is NewMembersRefreshed -> addNetworks(action.queryResult)
      is NewMembersLoadedMore -> addNetworks(action.queryResult)
      is AppMainDataRefreshed -> {
        // toMap keeps the last pair for a repeated id, and putAll then overwrites existing keys.
        // For example, a map holding "a" and "c" that receives "a" and "b" ends with the new "a",
        // a new "b" and the old "c".
        action.queryResult.networkList.edges.map {
          val fragment = it.node.fragments.networkFragment
          fragment.id to NetworkResponse(fragment)
        }.toMap().also {
          networks.putAll(it)
        }
      }
      is UserLoggedIn -> {
        action.queryResult.networkList.edges.map {
          val fragment = it.node.fragments.networkFragment
          fragment.id to NetworkResponse(fragment)
        }.toMap().also {
          networks.putAll(it)
        }
      }
      is TopicFeedLoadedMore -> {
        // If topic or feed is null, the whole chain is null and the FeedFragment? overload does
        // nothing.
        addNetworks(action.queryResult.topic?.feed?.fragments?.feedFragment)
      }
      is TopicFeedRefreshed -> {
        addNetworks(action.queryResult.topic?.feed?.fragments?.feedFragment)
      }
      is FeedLoaded -> {
        addNetworks(action.queryResult)
      }
      is FeedRefreshed -> {
        addNetworks(action.queryResult)
      }
      is MemberPostsRefreshed -> addNetworks(action.queryResult)
      is MemberPostsLoadedMore -> addNetworks(action.queryResult)
      is NetworkDetailsMarkedAsSeen -> networks[action.networkFragment.id] = NetworkResponse(
          action.networkFragment)
      is NewNetworksLoaded -> action.queryResult.networkList.edges
          .map {
            val fragment = it.node.fragments.networkFragment
            fragment.id to NetworkResponse(fragment)
          }.toMap().also {
            networks.putAll(it)
          }
      is LocationChangeNetworksLoaded -> action.queryResult.lostNetworks
          .map {
            val fragment = it.fragments.networkFragment
            fragment.id to NetworkResponse(fragment)
          }
          .toMap()
          .also { networks.putAll(it) }
      is NetworksListRefreshed -> addNetworks(action.queryResult)
      is NetworksListLoaded -> addNetworks(action.queryResult)
      is FeedNetworksAndNotificationsCounterRefreshed -> action.networkList.edges
          .map {
            val fragment = it.node.fragments.networkFragment
            fragment.id to NetworkResponse(fragment)
          }.toMap().also {
            networks.putAll(it)
          }
    }
  }

  private fun addNetworks(queryResult: GetNewPeopleInNetworksQuery.Data) {
    queryResult.networkList.edges
        .map {
          val fragment = it.node.fragments.networkFragment
          fragment.id to NetworkResponse(fragment)
        }
        .toMap()
        .also { networks.putAll(it) }
  }

  private fun addNetworks(queryResult: GetUserPostsQuery.Data) {
    queryResult.postsForUser.edges
        .map {
          // Posts without a network give null and are dropped. The remaining id pairs go straight
          // into putAll without toMap, so a later post's network overwrites an earlier one with
          // the same id.
          it.node.fragments.postFragment.network
              ?.fragments?.networkFragment
              ?.let { fragment ->
                fragment.id to NetworkResponse(fragment)
              }
        }
        .filterNotNull()
        .also { networks.putAll(it) }
  }

  private fun addNetworks(networksResponse: GetNetworksQuery.Data) {
    networksResponse.networkList.edges
        .map {
          val fragment = it.node.fragments.networkFragment
          fragment.id to NetworkResponse(fragment)
        }
        .toMap()
        .also { networks.putAll(it) }
  }

  fun addNetworks(networkResponse: GetCurrentUserNetworksQuery.NetworkList) {
    networkResponse.edges
        .map {
          val fragment = it.node.fragments.networkFragment
          fragment.id to NetworkResponse(fragment)
        }
        .toMap()
        .also {
          networks.putAll(it)
        }
  }

  fun addNetworks(networksResponse: List<NetworkResponse>) {
    // The id comes from each record itself, and a later element with the same id replaces an
    // earlier one.
    networksResponse.forEach { networks[it.id] = it }
  }

  fun addNetworks(feedResponse: FeedFragment?) {
    // Nodes that are not posts (asPost is null) and posts without a network are skipped. A null
    // feed leaves the map unchanged.
    feedResponse?.edges?.map {
      it.node.asPost?.fragments?.postFragment?.network
          ?.let { network ->
            NetworkResponse(network.fragments.networkFragment)
          }
    }
        ?.filterNotNull()
        ?.forEach { networks[it.id] = it }
  }

  /**
   * Returns null for an id never received, or for any id after clear.
   */
  fun network(id: String): NetworkResponse? {
    return networks[id]
  }

  fun clear() {
    // This assigns a new map rather than emptying the old one, so code still holding the previous
    // map keeps its old entries.
    networks = mutableMapOf()
  }
}
