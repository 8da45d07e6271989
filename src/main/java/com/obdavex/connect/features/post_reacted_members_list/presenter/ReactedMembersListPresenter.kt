/*
 * Turns the stored list of members who reacted to one entity, filtered by one reaction type, into
 * list props with optional paging. build reads the state for entityId and reactionType and
 * resolves each item to a ReactedUser through core.system. It then maps those users to row items.
 * loadMore comes from the owner and is only wrapped in a Command here, never called.
 */
package com.obdavex.connect.features.post_reacted_members_list.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.post_reacted_members_list.ui.ReactedMembersListProps
import com.obdavex.connect.features.reacted_members.graph.ReactedUser
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class ReactedMembersListPresenter(
    val entityId: String,
    private val reactionType: ReactionFilterType,
    private val core: Core,
    val loadMore: () -> Unit
) : BasePresenter<ReactedMembersListProps>(core) {
    /**
     * Empty list and no loadMore command, so nothing is shown or paged before the first build.
     */
    override fun initial(): ReactedMembersListProps =
        ReactedMembersListProps(PaginationData2(emptyList(), null))

    override fun build(): ReactedMembersListProps {
        val state = core.readState.main.reactedMembers(entityId)?.get(reactionType)
        // A missing state or a state with null items gives an empty list instead of failing.
        val reactedUsers = state?.items?.map {
            core.system.reactedUser(userId = it.id, reaction = it.reaction)
        } ?: emptyList()
        return ReactedMembersListProps(
            pagination = PaginationData2(
                list = buildMemberModel(reactedUsers),
                loadMore = if (state?.hasNextPage == true) Command(loadMore) else null
            )
        )
    }

    private fun buildMemberModel(
        memberResponse: List<ReactedUser>
    ): List<ReactedMembersListProps.ReactedMemberPropsItem> =
        memberResponse.map { user ->
            ReactedMembersListProps.ReactedMemberPropsItem(
                id = user.id,
                reaction = user.reaction,
                avatar = user.user.avatar,
                fullName = user.user.fullname,
                openProfile = Command(user.user::open)
            )
        }
}
