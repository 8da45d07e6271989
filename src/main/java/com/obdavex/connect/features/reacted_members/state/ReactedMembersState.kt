/*
 * Keeps paged lists of reacting members per entity and per reaction filter, updated in place by
 * the redux-style reduce. An Opened action for an entity puts an empty filter map under that
 * entity's id. A matching Loaded action turns the query result's edges into ReactedMember values
 * and passes them to addReactedMembers, which starts or extends the page state for that filter.
 * Opened must be reduced before Loaded for the same id, or the loaded page is dropped.
 */
package com.obdavex.connect.features.reacted_members.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersOpened
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.EventCommentReactedMembersOpened
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.PostCommentReactedMembersOpened
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersLoaded
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedMembersOpened
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersLoaded
import com.obdavex.connect.features.reacted_members.actions.FeedReactedMembersOpened
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.reacted_members.ui.ReactionFilterType
import java.util.LinkedHashMap

/**
 * Outer key is the entity id and inner key is the filter. Entries are only added or reset here,
 * never removed.
 */
class ReactedMembersState(
    val reactedMembers: MutableMap<String, MutableMap<ReactionFilterType, ReactedMembersItemsState>> = LinkedHashMap()
) : BaseState {

    /**
     * Actions not listed fall through to the empty else branch and leave the state unchanged.
     */
    override fun reduce(action: ReduxAction) {
        when (action) {
            is AnnouncementCommentReactedMembersOpened -> {
                // Assigning a fresh map discards every filter's loaded pages for this id, so
                // reopening starts paging again from nothing.
                reactedMembers[action.announcementCommentId] = mutableMapOf()
            }
            is AnnouncementCommentReactedMembersLoaded -> {
                // The smart-cast static type of action picks the matching private reactionLoaded
                // overload.
                reactionLoaded(action)
            }
            is EventCommentReactedMembersOpened -> {
                reactedMembers[action.eventCommentId] = mutableMapOf()
            }
            is EventCommentReactedMembersLoaded -> {
                reactionLoaded(action)
            }
            is PostCommentReactedMembersOpened -> {
                reactedMembers[action.postCommentId] = mutableMapOf()
            }
            is PostCommentReactedMembersLoaded -> {
                reactionLoaded(action)
            }
            is AnnouncementReactedMembersOpened -> {
                reactedMembers[action.announcementId] = mutableMapOf()
            }
            is AnnouncementReactedMembersLoaded -> {
                reactionLoaded(action)
            }
            is FeedReactedMembersOpened -> {
                reactedMembers[action.postId] = mutableMapOf()
            }
            is FeedReactedMembersLoaded -> {
                reactionLoaded(action)
            }

            else -> {}
        }
    }

    private fun reactionLoaded(action: PostCommentReactedMembersLoaded) {
        // A null comment or reactions object still records a page: an empty list, a null cursor
        // and hasNextPage false. That creates an empty state for the filter if none exists.
        val entityReactions = action.queryResult.postComment?.reactions

        addReactedMembers(
            entityId = action.postCommentId,
            filter = action.filter,
            reactedMembersList = entityReactions?.edges?.map {
                ReactedMember(
                    id = it.node.user.fragments.memberFragment.id,
                    reaction = Reaction.valueOf(it.node.reaction.rawValue)
                )
            } ?: emptyList(),
            endCursor = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.endCursor,
            hasNextPage = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage == true
        )
    }

    /**
     * Same mapping as the post comment overload, reading from eventComment and keyed by
     * eventCommentId.
     */
    private fun reactionLoaded(action: EventCommentReactedMembersLoaded) {
        val entityReactions = action.queryResult.eventComment?.reactions

        addReactedMembers(
            entityId = action.eventCommentId,
            filter = action.filter,
            reactedMembersList = entityReactions?.edges?.map {
                ReactedMember(
                    id = it.node.user.fragments.memberFragment.id,
                    reaction = Reaction.valueOf(it.node.reaction.rawValue)
                )
            } ?: emptyList(),
            endCursor = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.endCursor,
            hasNextPage = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage == true
        )
    }

    /**
     * Same mapping, reading from announcementComment and keyed by announcementCommentId.
     */
    private fun reactionLoaded(action: AnnouncementCommentReactedMembersLoaded) {
        val entityReactions = action.queryResult.announcementComment?.reactions

        addReactedMembers(
            entityId = action.announcementCommentId,
            filter = action.filter,
            reactedMembersList = entityReactions?.edges?.map {
                ReactedMember(
                    id = it.node.user.fragments.memberFragment.id,
                    reaction = Reaction.valueOf(it.node.reaction.rawValue)
                )
            } ?: emptyList(),
            endCursor = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.endCursor,
            hasNextPage = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage == true
        )
    }

    /**
     * Same mapping, reading from post and keyed by postId.
     */
    private fun reactionLoaded(action: FeedReactedMembersLoaded) {
        val entityReactions = action.queryResult.post?.reactions

        addReactedMembers(
            entityId = action.postId,
            filter = action.filter,
            reactedMembersList = entityReactions?.edges?.map {
                ReactedMember(
                    id = it.node.user.fragments.memberFragment.id,
                    reaction = Reaction.valueOf(it.node.reaction.rawValue)
                )
            } ?: emptyList(),
            endCursor = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.endCursor,
            hasNextPage = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage == true
        )
    }

    /**
     * Unlike the other overloads, this one reads its result from action.reactions, and it is keyed
     * by announcementId.
     */
    private fun reactionLoaded(action: AnnouncementReactedMembersLoaded) {
        val entityReactions = action.reactions.announcement?.reactions

        addReactedMembers(
            entityId = action.announcementId,
            filter = action.filter,
            reactedMembersList = entityReactions?.edges?.map {
                ReactedMember(
                    id = it.node.user.fragments.memberFragment.id,
                    reaction = Reaction.valueOf(it.node.reaction.rawValue)
                )
            } ?: emptyList(),
            endCursor = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.endCursor,
            hasNextPage = entityReactions?.pageInfo?.fragments?.pageInfoFragment?.hasNextPage == true
        )
    }

    // Results are only stored for entities whose reacted members list has been opened.
    private fun addReactedMembers(
        entityId: String,
        filter: ReactionFilterType,
        reactedMembersList: List<ReactedMember>,
        endCursor: String?,
        hasNextPage: Boolean
    ) {
        // If the id was never opened, or was opened and then replaced by a new map, the result is
        // applied only to what is currently stored under it.
        reactedMembers[entityId]?.let {
            // Each filter pages independently, so loading one filter never touches another
            // filter's items or cursor.
            val membersState = it[filter]
            if (membersState != null) {
                // Later pages are appended with no de-duplication. For example, 20 stored items
                // with cursor "c1" and hasNextPage true, followed by a page of 5 items with a null
                // cursor and false, gives 25 items, a null cursor and no next page.
                membersState.items.addAll(reactedMembersList)
                membersState.endCursor = endCursor
                membersState.hasNextPage = hasNextPage
            } else {
                // The first page for a filter is copied into a new mutable list, so later appends
                // change only this state's copy.
                it[filter] = ReactedMembersItemsState(
                    items = reactedMembersList.toMutableList(),
                    endCursor = endCursor,
                    hasNextPage = hasNextPage
                )
            }
        }
    }
}
