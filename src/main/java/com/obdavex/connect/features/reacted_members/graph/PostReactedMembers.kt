/*
 * Exposes the reaction data of one post, read live from the global state, and starts the
 * reacted-members screen for it. Each property re-reads state when accessed, so it reflects the
 * latest dispatched actions. open() builds a list presenter for each filter, registers a post
 * presenter under postId and then dispatches the opened action. loadMore asks for another page for
 * one filter, using that filter's stored cursor.
 */
package com.obdavex.connect.features.reacted_members.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.post_reacted_members_list.presenter.ReactedMembersListPresenter
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersLoadMoreCalled
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersOpened
import com.obdavex.connect.features.reacted_members.presenter.post.PostReactedMembersPresenter
import com.obdavex.connect.features.reacted_members.state.ReactedMembersItemsState
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterCount
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import com.obdavex.connect.network.api.feed.PostResponse

class PostReactedMembers(
    val postId: String,
    private val system: ConnectSystem
) {
    /**
     * Throws if the post is missing from the feed state, so every property built on model needs
     * the post to be loaded first.
     */
    private val model: PostModel
        get() = system.state.feed.post(postId) ?: error("Didn't expect no post in global state")

    val items: Map<ReactionFilterType, ReactedMembersItemsState>?
        get() = system.state.main.reactedMembers(postId)

    val types: List<PostResponse.ReactionTypesResponse>
        get() = model.reactionTypes

    /**
     * Always holds three entries, with null for missing slots: two reaction types give [first,
     * second, null].
     */
    val featuredReactions: List<Reaction?>
        get() = listOf(types.getOrNull(0)?.reaction, types.getOrNull(1)?.reaction, types.getOrNull(2)?.reaction)

    val filterTypesCount: List<ReactionFilterCount>
        get() {
            // ALL comes first with the post's total, followed by one entry per reaction type in
            // model order. For example, a total of 5 with LIKE 3 and SAD 2 gives [ALL 5, LIKE 3,
            // SAD 2].
            val result = mutableListOf(ReactionFilterCount(model.reactionsCount, ReactionFilterType.ALL))
            model.reactionTypes.forEach {
                result.add(
                    ReactionFilterCount(
                        it.count, when (it.reaction) {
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

    fun open() {
        PostReactedMembersPresenter(
            system.core,
            postId,
            filterTypesCount
                .associate { it.reactionType to ReactedMembersListPresenter(postId, it.reactionType, system.core) { loadMore(it.reactionType) } }
        ).let { system.core.reactedMembersPresenters.put(postId, it) }
        // The presenter is stored before this dispatch, and the filter counts are recomputed here
        // from the current state.
        system.core.dispatch(FeedReactedMembersOpened(postId, filterTypesCount))
    }

    fun loadMore(filter: ReactionFilterType) {
        // endCursor is null when no items are stored for this filter yet, so the request then
        // carries no cursor.
        system.dispatch(FeedReactedMembersLoadMoreCalled(postId, items?.get(filter)?.endCursor, filter))
    }
}
