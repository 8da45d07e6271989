/*
 * Turns the user search data held at core.system.searchUsers into SearchMembersProps for the
 * members search screen. build reads the loaded users, the loading flag and the query from that
 * object, and points the commands back to it. Each User becomes a row with profile details and an
 * open-profile command. openSearchMembers dispatches an opened action carrying the optional
 * network id, then asks routing to show the screen.
 */
package com.obdavex.connect.features.members_search.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.friends_search.actions.SearchMembersOpened
import com.obdavex.connect.features.members_search.ui.SearchMembersProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class SearchMembersPresenter(private val core: Core) : BasePresenter<SearchMembersProps>(core) {

    override fun build() =
        with(core.system.searchUsers) {
            SearchMembersProps(
                searchPagination = PaginationData2(buildSearchUsers(items), loadMoreIfCan),
                isLoadingMore = isLoadingMore,
                query = query,
                queryChanged = CommandWith(::onQueryChanged),
                clearQuery = Command(::clearQuery),
                back = Command(core::popCurrentScreen)
            )
        }

    fun openSearchMembers(networkId: String? = null) {
        // The action is dispatched before navigation, so it is sent before the screen is opened.
        core.dispatch(SearchMembersOpened(networkId))
        core.routingOperations.openSearchMembers()
    }

    private fun buildSearchUsers(searchUsers: List<User>) =
        searchUsers.map { user ->
            SearchMembersProps.SearchMemberProps(user.id, user.avatar, user.auth0UserId, user.fullname, user.isFriend,
                profession = user.primaryProfession?.profession?.name,
                company = user.primaryProfession?.company,
                location = user.locationRaw,
                openProfile = Command(user::open))
        }
}
