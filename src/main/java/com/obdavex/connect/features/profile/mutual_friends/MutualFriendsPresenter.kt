/*
 * Builds the props for the mutual-friends screen from the stored user. These hold the friend
 * count, the current list with a per-row open command, the loading flag and the load-more hook,
 * plus a back command that pops the screen.
 */
package com.obdavex.connect.features.profile.mutual_friends

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class MutualFriendsPresenter(
    private val core: Core,
    val userId: String?
) : BasePresenter<MutualFriendsProps>(core) {

    override fun build(): MutualFriendsProps? {
        // Without a userId there is no user to read, so build returns null props.
        val userId = userId ?: return null
        val user = core.system.user(userId)

        return MutualFriendsProps(
            friendsAmount = user.mutualFriendsCount,
            friendsPagination = EpoxyPaginationData(
                list = user.mutualFriends.items.map { MutualFriend(it.id, it.avatar, it.fullname, Command(it::open)) },
                isLoadingMore = user.mutualFriends.isLoadingMore,
                loadMore = user.mutualFriends.loadMoreIfCan
            ),
            back = Command(core::popCurrentScreen)
        )
    }

}
