/*
 * Holds what the mutual-friends screen renders: the friend count, the paginated list data and the
 * back command.
 */
package com.obdavex.connect.features.profile.mutual_friends

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class MutualFriendsProps(
    val friendsAmount: Int,
    val friendsPagination: EpoxyPaginationData<MutualFriend>,
    val back: Command
)
