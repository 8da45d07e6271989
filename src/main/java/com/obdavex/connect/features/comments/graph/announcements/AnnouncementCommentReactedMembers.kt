/*
 * Shows how members reacted to one announcement comment and sets up the presenters that list them.
 * Counts and reaction types come from the comment in system.state.notifications, while member
 * pages already loaded come from system.state.main. open builds one list presenter per filter: ALL
 * plus each stored reaction type. It registers them under the comment id and then dispatches the
 * opened action. Each presenter's load-more callback returns to loadMore, which dispatches with
 * that filter's stored end cursor.
 */
package com.obdavex.connect.features.comments.graph.announcements

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersLoadMoreCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersOpened
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.reacted_members.presenter.announcement.AnnouncementCommentReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.state.ReactedMembersItemsState
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.network.api.feed.PostResponse

class AnnouncementCommentReactedMembers(val announcementId: String, val announcementCommentId: String, private val system: ConnectSystem) {

    private fun getModel(): PostDetails.CommentResponse {
        return system.state.notifications.announcementComment(announcementCommentId)
            ?: error("Didn't expect no post in global state")
    }

    /**
     * Keyed by the comment id in main state. When this is null, loadMore sends a null cursor.
     */
    val items: Map<ReactionFilterType, ReactedMembersItemsState>?
        get() = system.state.main.reactedMembers(announcementCommentId)
    val types: List<PostResponse.ReactionTypesResponse>
        get() = getModel().reactionTypes

    /**
     * Always has three entries: the first three stored reaction types in order, padded with null.
     * For example, two types give [first, second, null].
     */
    val featuredReactions: List<Reaction?>
        get() = listOf(
            types.getOrNull(0)?.reaction,
            types.getOrNull(1)?.reaction,
            types.getOrNull(2)?.reaction,
        )

    val filterTypesCount: List<ReactionFilterCount>
        get() {
            // ALL comes first and carries the comment's total reactionsCount. One entry per stored
            // reaction type follows, in stored order. The when must cover every Reaction value, so
            // a new Reaction needs a mapping here.
            return buildList {
                add(
                    ReactionFilterCount(
                        count = getModel().reactionsCount,
                        reactionType = ReactionFilterType.ALL,
                    ),
                )
                getModel().reactionTypes.forEach {
                    add(
                        ReactionFilterCount(
                            count = it.count,
                            reactionType = when (it.reaction) {
                                Reaction.LIKE -> ReactionFilterType.LIKE
                                Reaction.LOVE -> ReactionFilterType.LOVE
                                Reaction.SAD -> ReactionFilterType.SAD
                                Reaction.LAUGH -> ReactionFilterType.LAUGH
                                Reaction.HUG -> ReactionFilterType.HUG
                            },
                        ),
                    )
                }
            }
        }

    fun open() {
        // This snapshot builds the presenters. The dispatch below calls filterTypesCount again and
        // reads state a second time.
        val types = filterTypesCount
        // The presenter is stored under the comment id, the same key that items and the load-more
        // actions use.
        system.core.reactedMembersPresenters[announcementCommentId] = AnnouncementCommentReactedMembersPresenter(
            system.core,
            announcementId = announcementId,
            announcementCommentId = announcementCommentId,
            reactedMembersListPresenters = types.associate { count ->
                count.reactionType to ReactedMembersListPresenter(announcementCommentId, count.reactionType, system.core) {
                    // Each callback captures its own filter, so each list asks only for its own
                    // next page.
                    loadMore(count.reactionType)
                }
            },
        )
        system.core.dispatch(AnnouncementCommentReactedMembersOpened(announcementCommentId, filterTypesCount))
    }
    fun loadMore(filter: ReactionFilterType) {
        // The cursor is null when items is null or has no entry for this filter.
        val state = items?.get(filter)
        system.dispatch(AnnouncementCommentReactedMembersLoadMoreCalled(announcementCommentId, state?.endCursor, filter))
    }
}
