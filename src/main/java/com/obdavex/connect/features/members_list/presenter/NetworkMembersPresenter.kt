package com.obdavex.connect.features.members_list.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.members_list.ui.NetworkMembersProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Builds NetworkMembersProps from core.system.openedNetworkMembers: the entry's name, its users
 * mapped to member rows with a load-more hook, the loading flag, and commands for refresh, going
 * back and opening member search. build returns null while no entry is opened. Each command
 * captures the entry read during that build call.
 */
class NetworkMembersPresenter(private val core: Core) : BasePresenter<NetworkMembersProps>(core) {

  override fun build(): NetworkMembersProps? {
    val openedNetworkMembers = core.system.openedNetworkMembers ?: return null

    return NetworkMembersProps(title = openedNetworkMembers.name,
        membersPagination = PaginationData2(
            buildMemberModel(openedNetworkMembers.users),
            openedNetworkMembers.loadMoreMembersIfCan),
        isLoading = openedNetworkMembers.isMembersLoading,
        refresh = Command { openedNetworkMembers.refresh() },
        back = Command { core.popCurrentScreen() },
        openSearch = CommandWith(core.searchMembersPresenter::openSearchMembers).bind(openedNetworkMembers.id)
    )
  }

  private fun buildMemberModel(memberResponse: List<User>): List<NetworkMembersProps.NetworkMember> =
      memberResponse.map {
        val member = NetworkMembersProps.NetworkMember(
            id = it.id,
            avatar = it.avatar,
            auth0UserId = it.auth0UserId,
            fullName = it.fullname,
            isFriend = it.isFriend,
            additionalInfo = if (it.isFriend) it.status else it.primaryProfession?.profession?.name,
            location = it.locationRaw,
            openProfile = Command { it.open() }
        )
        member
      }
}
