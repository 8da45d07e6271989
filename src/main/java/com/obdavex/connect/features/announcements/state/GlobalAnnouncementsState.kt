/*
 * Caches announcement data by id so that several features share one copy. Entries come from
 * announcement detail loads, feed and topic-feed pages, and announcement-list queries, and they
 * change locally when the user reacts. reduce routes each action to a helper, and each helper
 * writes a whole AnnouncementResponse into the map. A later page or load therefore replaces what
 * an earlier one stored, including reaction counts changed locally. Any other action falls through
 * to the empty else branch and leaves the map unchanged.
 */
package com.obdavex.connect.features.announcements.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.actions.AnnouncementsLoaded
import com.obdavex.connect.features.announcements.actions.AnnouncementsRefreshed
import com.obdavex.connect.features.announcements.data.AnnouncementResponse
import com.obdavex.connect.features.comments.actions.AnnouncementLoaded
import com.obdavex.connect.features.feed.actions.FeedLoaded
import com.obdavex.connect.features.feed.actions.FeedRefreshed
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReacted
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedWithLike
import com.obdavex.connect.features.reacted_members.actions.AnnouncementUpdated
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.topic_feed.actions.TopicFeedLoadedMore
import com.obdavex.connect.features.topic_feed.actions.TopicFeedRefreshed
import com.obdavex.connect.fragment.AnnouncementFragment
import com.obdavex.connect.fragment.FeedFragment
import com.obdavex.connect.network.api.feed.PostResponse
import com.obdavex.connect.notifications.GetAnnouncementsQuery

class GlobalAnnouncementsState(
    val announcements: MutableMap<String, AnnouncementResponse> = mutableMapOf()
) : BaseState {
    /**
     * Several actions can carry the same announcement; every path writes by id, so the map holds
     * one entry with whichever data arrived last.
     */
    override fun reduce(action: ReduxAction) {
        when (action) {
            is AnnouncementLoaded -> {
                addAnnouncement(action)
            }

            is TopicFeedRefreshed -> {
                // Topic results nest the feed under a nullable topic, so a missing topic or feed
                // passes null and adds nothing.
                addAnnouncements(action.queryResult.topic?.feed?.fragments?.feedFragment)
            }

            is TopicFeedLoadedMore -> {
                addAnnouncements(action.queryResult.topic?.feed?.fragments?.feedFragment)
            }

            is FeedRefreshed -> {
                addAnnouncements(action.queryResult)
            }

            is FeedLoaded -> {
                addAnnouncements(action.queryResult)
            }

            is AnnouncementsRefreshed -> {
                addAnnouncements(action.queryResult)
            }

            is AnnouncementsLoaded -> {
                addAnnouncements(action.queryResult)
            }

            is AnnouncementReactedWithLike -> {
                changeLikeStatus(action.announcementId)
            }

            is AnnouncementReacted -> {
                changeReaction(action.announcement.id, action.reaction)
            }

            is AnnouncementUpdated -> {
                updateAnnouncement(action.announcement)
            }

            else -> {}
        }
    }

    /**
     * Stores the single announcement from a detail load, adding it even when the id is new; a null
     * announcement is skipped.
     */
    private fun addAnnouncement(action: AnnouncementLoaded) {
        with(action.queryResult.announcement?.fragments?.announcementFragment) {
            this?.let { announcements[it.id] = AnnouncementResponse(it) }
        }
    }

    /**
     * Unlike the load helpers, this only replaces entries already cached, so an update for an
     * unknown id is dropped, as is a null announcement.
     */
    fun updateAnnouncement(announcement: AnnouncementFragment?) {
        if (announcement != null && announcements.containsKey(announcement.id)) {
            announcements[announcement.id] = AnnouncementResponse(announcement)
        }
    }

    /**
     * Takes one from the user's previous reaction type, if any, then adds one to the chosen
     * reaction's count, creating an entry with count 1 if none exists, and one to the total only
     * when there was no previous reaction. For example, LIKE 2 with total 2 and no reaction of
     * one's own becomes LIKE 3 with total 3.
     */
    private fun changeReaction(id: String, reaction: Reaction) {
        announcements[id]?.let { announcement ->
            val reactionTypesCounts = announcement.reactionsTypesCounts.toMutableList()
            // Counts are edited on a new list from toMutableList, so the stored entry is untouched
            // until the rewritten copy replaces it below; the previous own reaction loses one here
            // and is dropped rather than left at zero.
            reactionTypesCounts.find { it.reaction == announcement.myReaction }?.let { previous ->
                if (previous.count > 1) {
                    reactionTypesCounts[reactionTypesCounts.indexOf(previous)] = previous.copy(count = previous.count - 1)
                } else {
                    reactionTypesCounts.remove(previous)
                }
            }
            // Choosing the reaction one already has nets out: own LIKE at 3 drops to 2 above, then
            // returns to 3 here, and the total stays the same because myReaction was not null.
            val reactionTypeCount = reactionTypesCounts.find { it.reaction == reaction }
            if (reactionTypeCount != null) {
                reactionTypesCounts[reactionTypesCounts.indexOf(reactionTypeCount)] =
                    reactionTypeCount.copy(count = reactionTypeCount.count + 1)
            } else {
                reactionTypesCounts.add(PostResponse.ReactionTypesResponse(1, reaction))
            }

            val newAnnouncement = announcement.copy(
                myReaction = reaction,
                reactionsCount = announcement.reactionsCount + if (announcement.myReaction == null) 1 else 0,
                reactionsTypesCounts = reactionTypesCounts
            )

            announcements[id] = newAnnouncement
        }
    }

    /**
     * Toggles a like: with any own reaction, not only LIKE, it removes that reaction; with none,
     * it adds LIKE. An id missing from the map is ignored.
     */
    private fun changeLikeStatus(id: String) {
        announcements[id]?.let { announcement ->
            if (announcement.myReaction != null) {
                val reactionTypesCounts = announcement.reactionsTypesCounts.toMutableList()
                val reactionTypeCount = reactionTypesCounts.find { it.reaction == announcement.myReaction }
                if (reactionTypeCount != null) {
                    // Counts are floored at zero and an entry that reaches zero is removed, so an
                    // own reaction whose entry has count 1, with a total of 4, leaves that entry
                    // gone and a total of 3.
                    val newCount = (reactionTypeCount.count - 1).coerceAtLeast(0)
                    if (newCount == 0) {
                        reactionTypesCounts.remove(reactionTypeCount)
                    } else {
                        reactionTypesCounts[reactionTypesCounts.indexOf(reactionTypeCount)] =
                            reactionTypeCount.copy(count = newCount)
                    }
                }

                val newAnnouncement = announcement.copy(
                    myReaction = null,
                    reactionsCount = (announcement.reactionsCount - 1).coerceAtLeast(0),
                    reactionsTypesCounts = reactionTypesCounts
                )

                announcements[id] = newAnnouncement
            } else {
                // With no previous reaction, only the LIKE entry and the total grow by one; an
                // announcement with no reactions gets a new LIKE entry of 1 and its total goes
                // from 0 to 1.
                val reactionTypesCounts = announcement.reactionsTypesCounts.toMutableList()
                val reactionTypeCount = reactionTypesCounts.find { it.reaction == Reaction.LIKE }
                if (reactionTypeCount != null) {
                    reactionTypesCounts[reactionTypesCounts.indexOf(reactionTypeCount)] =
                        reactionTypeCount.copy(count = reactionTypeCount.count + 1)
                } else {
                    reactionTypesCounts.add(PostResponse.ReactionTypesResponse(1, Reaction.LIKE))
                }

                val newAnnouncement = announcement.copy(
                    myReaction = Reaction.LIKE,
                    reactionsCount = announcement.reactionsCount + 1,
                    reactionsTypesCounts = reactionTypesCounts
                )

                announcements[id] = newAnnouncement
            }
        }
    }

    /**
     * Feed edges hold mixed node kinds, and only nodes that are announcement lists yield
     * announcements; orEmpty turns any other node or missing list into nothing, so flatMap gives
     * one flat list of announcement edges. A null feed or edge list adds nothing.
     */
    private fun addAnnouncements(queryResult: FeedFragment?) {
        queryResult?.edges?.let { edges ->
            val announcementEdges = edges.flatMap { edge ->
                edge.node.asAnnouncementList?.fragments?.announcementsOnFeedFragment?.announcements?.edges.orEmpty()
            }
            announcementEdges.forEach { edge ->
                edge.node.fragments.announcementFragment.let {
                    announcements[it.id] = AnnouncementResponse(it)
                }
            }
        }
    }

    /**
     * Every announcement on the page is stored or overwritten; unlike AnnouncementsState, this
     * keeps no order or paging, only the data by id.
     */
    private fun addAnnouncements(queryResult: GetAnnouncementsQuery.Data) {
        queryResult.announcements.edges.forEach {
            it.node.fragments.announcementFragment.let { announcement ->
                announcements[announcement.id] = AnnouncementResponse(announcement)
            }
        }
    }
}
