/*
 * Facade over ConnectSystem for the members screen: its getters re-read system.state.members on
 * every access and keep no state of their own, while its command methods dispatch actions or call
 * core operations. Pagination runs through hasNextPage, loadMoreIfCan and loadMore, which reads
 * the current end cursor only when it is called.
 */
package com.obdavex.connect.features.members.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.features.members.actions.LocationPermissionRequested
import com.obdavex.connect.features.members.actions.MembersOpenFriends
import com.obdavex.connect.features.members.actions.MembersOpenNearby
import com.obdavex.connect.features.members.actions.MembersOpened
import com.obdavex.connect.features.members.actions.NewMembersLoadMoreCalled
import com.obdavex.connect.features.members.actions.NewMembersRefreshCalled
import com.obdavex.connect.utils.Command

class Members(
  private val system: ConnectSystem
) {

  /**
   * Each network entry in state is mapped through system.network, so the result keeps the order of
   * the state list.
   */
  val newestMembers: List<Network> get() = system
    .state.members
    .networksWithNewMembers()
    .map(system::network)

  val isLoading: Boolean get() = system.state.members.networksWithNewMembersIsLoading()

  val isLoadingMore: Boolean get() = system.state.members.networksWithNewMembersIsLoadingMore()

  fun getEndCursor(): String? = system.state.members.networksWithNewMembersEndCursor()

  val isNoConnection: Boolean get() = system.state.members.peopleNoConnection()

  val hasNextPage: Boolean
    get() = system.state.members.networksWithNewMembersHasNextPage()

  // New Members

  val loadMoreIfCan: Command?
    get() =
      if (hasNextPage) Command(this::loadMore) else null

  fun loadMembersScreen() = system.dispatch(MembersOpened())

  fun refresh() = system.dispatch(NewMembersRefreshCalled())

  /**
   * The cursor is read at dispatch time, so a stale value is never captured.
   */
  fun loadMore() = system.dispatch(NewMembersLoadMoreCalled(getEndCursor()))

  /**
   * The action is dispatched on core before getLocation is called.
   */
  fun getLocationPermissions() {
    system.core.dispatch(LocationPermissionRequested())
    system.core.locationOperations.getLocation()
  }

  fun seeAllFriendRequests() = system.core.friendRequestsPresenter.openFriendRequests()

  fun openNearby() = system.dispatch(MembersOpenNearby())

  fun openFriends() = system.dispatch(MembersOpenFriends())

  fun openIntroduction() = system.core.routingOperations.openIntroductions()

}
