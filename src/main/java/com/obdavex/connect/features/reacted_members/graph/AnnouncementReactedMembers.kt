/*
 * Turns one announcement's reaction totals in global state into the filters of the reacted-members
 * screen. open() builds one list presenter per filter, stores the screen presenter under the
 * announcement id and then dispatches the opened action with the same filters. Each list presenter
 * calls back into loadMore, which dispatches a page request with the cursor stored for its filter.
 * Every getter reads state again on each access.
 */
package com.obdavex.connect.features.reacted_members.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.announcements.data.AnnouncementResponse
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersLoadMoreCalled
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersOpened
import com.obdavex.connect.features.reacted_members.presenter.announcement.AnnouncementReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.state.ReactedMembersItemsState
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.network.api.feed.PostResponse

/**
 * Announcement counterpart of PostReactedMembers: the members who reacted to one announcement.
 */
class AnnouncementReactedMembers(
    val announcementId: String,
    private val system: ConnectSystem
) {
    /**
     * Throws when the announcement is missing from global state.
     */
    private val model: AnnouncementResponse
        get() = system.core.readState.notifications.announcement(announcementId)
            ?: error("Didn't expect no announcement in global state")

    /**
     * Loaded pages per filter for this announcement, or null while state holds none; loadMore
     * takes its cursor from here.
     */
    val items: Map<ReactionFilterType, ReactedMembersItemsState>?
        get() = system.state.main.reactedMembers(announcementId)

    val types: List<PostResponse.ReactionTypesResponse>
        get() = model.reactionsTypesCounts

    /**
     * Always three entries, padded with null.
     */
    val featuredReactions: List<Reaction?>
        get() = listOf(types.getOrNull(0)?.reaction, types.getOrNull(1)?.reaction, types.getOrNull(2)?.reaction)

    /**
     * ALL with the announcement's total first, then one entry per reaction type.
     */
    val filterTypesCount: List<ReactionFilterCount>
        get() {
            // ALL comes first with the total, e.g. reactionsCount 5 and types [LIKE 3, LOVE 2]
            // give [ALL 5, LIKE 3, LOVE 2].
            val result = mutableListOf(ReactionFilterCount(model.reactionsCount, ReactionFilterType.ALL))
            types.forEach {
                result.add(
                    ReactionFilterCount(
                        it.count, when (it.reaction) {
                            // The when is an expression with no else, so a new Reaction value
                            // fails to compile until it gets a branch here.
                            Reaction.LIKE -> ReactionFilterType.LIKE
                            Reaction.LOVE -> ReactionFilterType.LOVE
                            Reaction.SAD -> ReactionFilterType.SAD
                            Reaction.LAUGH -> ReactionFilterType.LAUGH
                            Reaction.HUG -> ReactionFilterType.HUG
                        }
                    )
                )
            }
            return result
        }

    /**
     * filterTypesCount is read twice, for the presenters and for the action; associate keys by
     * reactionType, so a repeated type keeps only its last presenter.
     */
    fun open() {
        // One list presenter per filter entry, each loading more pages for its own filter.
        AnnouncementReactedMembersPresenter(
            system.core,
            announcementId,
            filterTypesCount
                .associate { it.reactionType to ReactedMembersListPresenter(announcementId, it.reactionType, system.core) { loadMore(it.reactionType) } }
        ).let { system.core.reactedMembersPresenters.put(announcementId, it) }
        // Dispatched only after the presenter is stored in reactedMembersPresenters.
        system.core.dispatch(AnnouncementReactedMembersOpened(announcementId, filterTypesCount))
    }

    fun loadMore(filter: ReactionFilterType) {
        // The cursor is null when state has no page for this filter yet.
        system.dispatch(AnnouncementReactedMembersLoadMoreCalled(announcementId, items?.get(filter)?.endCursor, filter))
    }
}
