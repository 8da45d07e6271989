@file:JvmName("FriendsPropsKt")

package com.obdavex.connect.features.friends.ui

import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType.EmptyFriends
import com.obdavex.connect.features.friends.ui.FriendsProps.FriendsLoadedDataType.NewFriendRequests
import com.obdavex.connect.utils.nop

/**
 * Returns null while Loading. The accessors below likewise return null for any state they don't
 * match.
 */
internal fun FriendsProps.FriendsData.friends() =
  (this as? FriendsProps.FriendsData.Loaded)?.friends

internal fun FriendsLoadedDataType.items() =
  (this as? FriendsLoadedDataType.Loaded)?.items

/**
 * Outside the list state this yields nop() rather than null.
 */
internal fun FriendsLoadedDataType.swipeToRefresh() =
  (this as? FriendsLoadedDataType.Loaded)?.swipeToRefresh ?: nop()

internal fun FriendsLoadedDataType.reviewFriendRequests() =
  (this as? NewFriendRequests)?.reviewFriendRequests

/**
 * Returns zero for every state except NewFriendRequests. The count inside a list's
 * FriendRequestsItem is not read here.
 */
internal fun FriendsLoadedDataType.friendRequestsAmount() =
  (this as? NewFriendRequests)?.friendRequestsAmount ?: 0

internal fun FriendsLoadedDataType.openMembersList() =
  (this as? EmptyFriends)?.discoverPeople
