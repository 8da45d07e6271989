/*
 * Represents one network, keyed by id, as a live view over the shared ConnectSystem state rather
 * than a copy. Every property reads the state again on each access, so values always reflect the
 * latest dispatched changes. Network fields come from the NetworkResponse stored under this id,
 * and members and paging come from the members state. The methods change nothing locally; they
 * send actions, and some also call routing operations, leaving reducers and effects to update the
 * state that the getters later read.
 */
package com.obdavex.connect.core.graph

import com.obdavex.connect.core.actions.NetworkMembersLoadMoreCalled
import com.obdavex.connect.core.actions.NetworkMembersOpened
import com.obdavex.connect.core.actions.NetworkMembersRefreshCalled
import com.obdavex.connect.core.actions.NetworkRefreshFeedAndTopicCalled
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.audience_selection.actions.AudienceNetworkSelected
import com.obdavex.connect.features.network_details.actions.NetworkDetailsOpened
import com.obdavex.connect.features.network_details.actions.NetworkPostsOpened
import com.obdavex.connect.features.network_details.actions.NetworkTopicsOpened
import com.obdavex.connect.features.network_details.graph.NetworkFeed
import com.obdavex.connect.features.network_details.graph.Topics
import com.obdavex.connect.features.network_info.actions.NetworkInfoOpen
import com.obdavex.connect.features.networks_new.actions.NewNetworkDescriptionUnroll
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.api.NetworkResponse
import com.obdavex.connect.utils.Command

class Network(
  val id: String,
  val system: ConnectSystem,
) {

  /**
   * Looked up again on every access; error() throws IllegalStateException when the id is missing
   * from the networks state, so every getter built on it throws once the network is gone.
   */
  private val network: NetworkResponse
    get() = system.state.networks.network(id) ?: error("Didn't expect no network in global state")

  /**
   * A new wrapper is built on every access from only the id and system, so it holds no state of
   * its own.
   */
  val topics: Topics get() = Topics(id, system)

  val feed: NetworkFeed get() = NetworkFeed(id, system)

  val description: String?
    get() {
      return network.description
    }

  val name: String
    get() {
      return network.title
    }

  val isNew: Boolean
    get() {
      // A network counts as new until the stored response marks it as seen.
      return network.isSeen.not()
    }

  val newPostsCount: Int
    get() {
      return network.newPostsCount
    }

  val lastUpdateTime: String?
    get() {
      return network.contentUpdatedAt
    }

  val createTime: String
    get() {
      return network.insertedAt
    }

  val usersAmount: Int
    get() {
      return network.usersCount
    }

  val memberAvatars: List<String?> get() {
    return network.usersAvatars
  }

  val type: String
    get() {
      // Gives the enum constant's name as a string, not a display label.
      return network.networkType.name
    }

  val image: ImageResponse? get() {
    return network.image
  }

  val users: List<User>
    get() = system.state.members.networkMembersItems(id)
      .map { system.user(it) }

  private val membersEndCursor: String?
    get() = system.state.members.networkMembersEndCursor(id)

  val hasNextPage: Boolean
    get() = system.state.members.networkMembersHasNextPage(id) ?: false

  val loadMoreMembersIfCan: Command?
    get() = if (hasNextPage) Command(this::loadMembers) else null

  /**  Members  */
  val isMembersLoading: Boolean
    get() {
      // A missing loading flag is treated as not loading.
      return system.state.members.networkMembersIsLoading(id) ?: false
    }

  val isDescriptionUnrolled: Boolean
    get() {
      return system.state.networks.isNetworkDetailsUnrolled(id)
    }

  fun unrollDescription() {
    system.dispatch(NewNetworkDescriptionUnroll(id))
  }

  /**
   * Opens the members list route first, then records which network's members are shown.
   */
  fun openMembers() {
    system.core.routingOperations.openMembersList()
    system.core.dispatch(NetworkMembersOpened(id))
  }

  fun openDetails() {
    system.core.dispatch(NetworkDetailsOpened(id))
  }

  /**
   * Does what openMembers does, and then also asks for a refresh of the member list.
   */
  fun openMembersAndLoad() {
    system.core.routingOperations.openMembersList()
    system.dispatch(NetworkMembersOpened(id))
    system.dispatch(NetworkMembersRefreshCalled(id))
  }

  private fun loadMembers() {
    // Sends the cursor held in state now; it is null before any page has been loaded.
    system.dispatch(NetworkMembersLoadMoreCalled(id, membersEndCursor))
  }

  fun refresh() {
    system.dispatch(NetworkMembersRefreshCalled(id))
  }

  fun refreshFeedAndTopics() {
    // A missing search query is sent as an empty string, so the action always carries a query.
    system.dispatch(NetworkRefreshFeedAndTopicCalled(id, topics.searchQuery ?: ""))
  }

  fun chooseAsAudience() {
    system.dispatch(AudienceNetworkSelected(id))
  }

  fun openPosts() {
    system.dispatch(NetworkPostsOpened(id))
  }

  fun openTopics() {
    system.dispatch(NetworkTopicsOpened(id))
  }

  fun openInfo() {
    system.dispatch(NetworkInfoOpen(id))
  }

}
