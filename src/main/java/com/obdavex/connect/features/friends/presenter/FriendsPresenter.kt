/*
 * Builds the friends screen props from the current user's friends and friend requests, and returns
 * null while no user is present. Conditions are tested in order to choose a loading, empty,
 * requests-only or list state. In the list state, a friend-requests row can be placed ahead of the
 * friends, and pagination is tied to the friends object's loading-more flag and load-more
 * callback.
 */
package com.obdavex.connect.features.friends.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.friends.graph.Friends
import com.obdavex.connect.features.friends.ui.FriendsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class FriendsPresenter(private val core: Core) : BasePresenter<FriendsProps>(core) {

  override fun build(): FriendsProps? {
    // A null result means no props are built at all until a user exists.
    me.maybeUser ?: return null
    val friends = me.friends

    // Loading is checked first, so it wins even when users are already present; for example, 0
    // friends with 3 requests gives NewFriendRequests with a count of 3.
    val data = when {
      friends.isLoading -> FriendsProps.FriendsData.Loading
      friends.users.isEmpty() && me.friendRequests.requests.isEmpty() ->
        FriendsProps.FriendsData.Loaded(
            FriendsProps.FriendsLoadedDataType.EmptyFriends(
                Command(core::popCurrentScreen)
            )
        )
      friends.users.isEmpty() && !me.friendRequests.requests.isEmpty() ->
        FriendsProps.FriendsData.Loaded(
            FriendsProps.FriendsLoadedDataType.NewFriendRequests(
                me.friendRequests.requests.size,
                Command(core.friendRequestsPresenter::openFriendRequests)
            )
        )
      friends.users.isNotEmpty() -> {
        val membersModel: MutableList<FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData> =
            buildMemberModel(friends.users).toMutableList()
        if (!me.friendRequests.requests.isEmpty()) {
          // Inserting at index 0 puts the requests row above every friend, so 2 friends and 1
          // request make a 3-item list with the requests row first.
          membersModel.add(
              0,
              FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData.FriendRequestsItem(
                  me.friendRequests.requests.size,
                  Command(core.friendRequestsPresenter::openFriendRequests)
              )
          )
        }

        FriendsProps.FriendsData.Loaded(
            FriendsProps.FriendsLoadedDataType.Loaded(
                items = EpoxyPaginationData<
                    FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData>(

                    list = membersModel,
                    isLoadingMore = friends.isLoadingMore,
                    loadMore = friends.loadMoreIfCan
                ),
                swipeToRefresh = Command(friends::refresh)
            )
        )

      }
      else -> {
        error("Didn't expect such state of the friends items")
      }
    }

    return FriendsProps(
        data = data,
        back = Command(core::popCurrentScreen)
    )
  }

  private fun buildMemberModel(
    users: List<User>
  ): List<FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData> = users.map {
    // Each user maps to one item, and sendMessage is left null when the user has no telegram
    // value, so that item gets no messaging command.
    FriendsProps.FriendsLoadedDataType.Loaded.FriendItemData.FriendPropsItem(
        id = it.id,
        avatar = it.avatar,
        auth0UserId = it.auth0UserId,
        fullName = it.fullname,
        isFriend = it.isFriend,
        additionalInfo = it.status,
        openProfile = Command(it::open),
        sendMessage = if (it.telegram != null) Command(it::startMessaging) else null
    )
  }
}
