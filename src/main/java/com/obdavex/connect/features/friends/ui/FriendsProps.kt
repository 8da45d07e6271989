/*
 * Describes the friends screen as a nested sealed state. FriendsData is either Loading or Loaded,
 * and a loaded screen holds one FriendsLoadedDataType: an empty state with a discover action, a
 * pending-request banner with a count, or a paginated list whose items are person rows or a
 * request row. The extension functions at the end let callers read one field from whichever
 * variant is current, getting null, nop() or 0 when the variant does not match.
 */
package com.obdavex.connect.features.friends.ui

import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType.EmptyFriends
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType.NewFriendRequests
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class FriendsProps(
  val data: FriendsData,
  val back: Command
) {
  sealed class FriendsData {
    object Loading : FriendsData()

    class Loaded(val friends: FriendsLoadedDataType) : FriendsData()
  }

  sealed class FriendsLoadedDataType {
    class EmptyFriends(
      val discoverPeople: Command
    ) : FriendsLoadedDataType()

    class NewFriendRequests(
      val friendRequestsAmount: Int,
      val reviewFriendRequests: Command
    ) : FriendsLoadedDataType()

    class Loaded(
      val items: EpoxyPaginationData<FriendItemData>,
      val swipeToRefresh: Command
    ) : FriendsLoadedDataType() {

      sealed class FriendItemData {
        class FriendPropsItem(
          val id: String,
          val avatar: String?,
          val auth0UserId: String,
          val fullName: String,
          val isFriend: Boolean,
          val additionalInfo: String?,
          val openProfile: Command,
          val sendMessage: Command?
        ) : FriendItemData()

        class FriendRequestsItem(
          val friendRequestsAmount: Int,
          val reviewFriendRequests: Command
        ) : FriendItemData()
      }
    }
  }
}

/**
 * Yields null while the data is still Loading.
 */
internal fun FriendsProps.FriendsData.friends() =
  (this as? FriendsProps.FriendsData.Loaded)?.friends

internal fun FriendsLoadedDataType.items() =
  (this as? FriendsLoadedDataType.Loaded)?.items

/**
 * Outside the Loaded list variant this returns nop() instead of null.
 */
internal fun FriendsLoadedDataType.swipeToRefresh() =
  (this as? FriendsLoadedDataType.Loaded)?.swipeToRefresh ?: nop()

internal fun FriendsLoadedDataType.reviewFriendRequests() =
  (this as? NewFriendRequests)?.reviewFriendRequests

/**
 * Only NewFriendRequests counts here, so a Loaded list that contains a FriendRequestsItem with
 * amount 3 still returns 0.
 */
internal fun FriendsLoadedDataType.friendRequestsAmount() =
  (this as? NewFriendRequests)?.friendRequestsAmount ?: 0

internal fun FriendsLoadedDataType.openMembersList() =
  (this as? EmptyFriends)?.discoverPeople
