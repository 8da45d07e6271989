/*
 * Turns the current members-screen state from core.system into one immutable MembersProps tree,
 * with each user action wrapped as a Command over a method reference. build() puts the section
 * list in a fixed order: an optional friend-request block, the new-members title, one block per
 * network with new members, then the nearby block. The private builders turn FriendRequest,
 * Network and User objects into card props, capping list sizes along the way.
 */
package com.obdavex.connect.features.members.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.Network
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.friends.graph.FriendRequest
import com.obdavex.connect.features.members.ui.MembersProps
import com.obdavex.connect.features.members.ui.MembersProps.FriendRequestProps
import com.obdavex.connect.features.members.ui.MembersProps.MemberProps
import com.obdavex.connect.features.members.ui.MembersProps.MembersType
import com.obdavex.connect.features.members.ui.MembersProps.MembersType.Loaded.MembersSectionItem
import com.obdavex.connect.features.members.ui.MembersProps.MembersType.Loaded.MembersSectionItem.FriendRequestsProps
import com.obdavex.connect.features.members.ui.MembersProps.MembersType.Loaded.MembersSectionItem.NearbyMembersData
import com.obdavex.connect.features.members.ui.MembersProps.MembersType.Loaded.MembersSectionItem.NearbyMembersData.Loaded.MembersNearMeProps
import com.obdavex.connect.features.members.ui.MembersProps.MembersType.Loaded.MembersSectionItem.NewMembersNetworksProps
import com.obdavex.connect.features.members.ui.MembersProps.MembersType.Loaded.MembersSectionItem.NewMembersTitle
import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class MembersPresenter(private val core: Core) : BasePresenter<MembersProps>(core) {

  override fun build(): MembersProps {
    val people = core.system.people
    // The requests are turned into props before the section list is built, so the emptiness check
    // below can decide whether the friend-request block appears at all.
    val friendRequestsLifted = buildFriendRequests(core.system.currentUser.friendRequests.requests)
    val sectionItems = buildList<MembersSectionItem> {
      // An empty request list leaves the block out entirely. The amount shown comes from
      // friendRequests.amount rather than from the list size, so it can be larger than the at most
      // ten cards.
      if (friendRequestsLifted.isNotEmpty()) add(
          FriendRequestsProps(
              requests = friendRequestsLifted,
              amount = core.system.currentUser.friendRequests.amount,
              seeAll = Command(people::seeAllFriendRequests)
          )
      )
      add(NewMembersTitle)
      addAll(buildNetworksWithNewMembers(people.newestMembers))
      // The nearby block is always added and always placed last in the section list.
      add(buildLocationPermission())
    }
    // isLoading is checked before isNoConnection, so Loading wins when both are true. The section
    // list is built even when Loading or NoConnection discards it.
    val type = when {
      people.isLoading -> MembersType.Loading
      people.isNoConnection -> MembersType.NoConnection(
          noConnectionProps = NoConnectionProps(
              refresh = Command(people::loadMembersScreen)
          )
      )
      else -> MembersType.Loaded(
          refresh = Command(people::refresh),
          items = EpoxyPaginationData(
              list = sectionItems,
              isLoadingMore = people.isLoadingMore,
              loadMore = people.loadMoreIfCan
          )
      )
    }
    return MembersProps(
        searchMembers = CommandWith(core.searchMembersPresenter::openSearchMembers).bind(null),
        members = type,
        openIntroductions = Command(people::openIntroduction),
        openNearby = Command(people::openNearby),
        openFriends = Command(people::openFriends)
    )
  }

  /**
   * This is the seeAll target of the nearby block and goes through routingOperations. The
   * openNearby prop goes through people instead.
   */
  private fun openNearby() {
    core.routingOperations.openNearby()
  }

  private fun buildLocationPermission(): NearbyMembersData {
    val nearby = core.system.currentUser.membersNear
    return when {
      // Permission is checked before the loading state, so a user without permission sees
      // NoPermission even while nearby members are loading.
      core.locationOperations.isLocationPermissionGranted -> when {
        nearby.isLoading -> NearbyMembersData.Loading
        else -> NearbyMembersData.Loaded(
            MembersNearMeProps(
                members = buildMembers(nearby.members),
                seeAll = Command(::openNearby)
            )
        )
      }
      else -> NearbyMembersData.NoPermission(
          getPermission = Command(core.system.people::getLocationPermissions)
      )
    }
  }

  private fun buildFriendRequests(friendRequests: List<FriendRequest>): List<FriendRequestProps> {
    // Every request is mapped and then only the first ten are kept. For example, 25 requests give
    // 10 props in their original order.
    return friendRequests
        .map {
          FriendRequestProps(
              id = it.user.id,
              name = it.user.fullname,
              profession = it.user.primaryProfession?.profession?.name,
              avatar = it.user.avatar,
              openProfile = Command(it.user::open),
              accept = Command(it::approve),
              decline = Command(it::reject)
          )
        }
        .take(10)
  }

  /**
   * Every network is kept, but each one's users are cut to the first ten before mapping.
   */
  private fun buildNetworksWithNewMembers(networksWithNewMembers: List<Network>) = networksWithNewMembers.map {
    NewMembersNetworksProps(
        networkId = it.id,
        networkName = it.name,
        newPeople = buildMembers(it.users.take(10)),
        seeAll = Command(it::openMembers)
    )
  }

  /**
   * profession is null when either primaryProfession or its profession is null, because of the
   * safe calls.
   */
  private fun buildMembers(members: List<User>) = members.map {
    MemberProps(
        id = it.id,
        name = it.fullname,
        avatar = it.avatar,
        isFriend = it.isFriend,
        profession = it.primaryProfession?.profession?.name,
        openProfile = Command(it::open)
    )
  }
}
