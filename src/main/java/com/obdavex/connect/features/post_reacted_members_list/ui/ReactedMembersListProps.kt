/*
 * Immutable props for the reacted-members list: one paginated list of rows, each with member id,
 * reaction, optional avatar URL, name and optional profile-open command.
 */
package com.obdavex.connect.features.post_reacted_members_list.ui

import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class ReactedMembersListProps(
    val pagination: PaginationData2<ReactedMemberPropsItem>
) {
    class ReactedMemberPropsItem(
        val id: String,
        val reaction: Reaction,
        val avatar: String?,
        val fullName: String,
        val openProfile: Command?
    )
}
