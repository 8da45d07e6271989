/*
 * Handles reacted-members actions for an announcement comment. An opened action routes to the
 * screen and fetches the first page of every filter, while a load-more action fetches one more
 * page of one filter. Network calls run in coroutines on the IO dispatcher. Successful results are
 * dispatched as Loaded actions carrying the comment id, the filter and the response, and any other
 * result goes to core.handleErrors. All other actions are ignored.
 */
package com.obdavex.connect.features.reacted_members.middleware

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersLoadMoreCalled
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersLoaded
import com.obdavex.connect.features.comments.actions.AnnouncementCommentReactedMembersOpened
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnnouncementCommentReactedMembersMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is AnnouncementCommentReactedMembersLoadMoreCalled -> loadMore(action)
            is AnnouncementCommentReactedMembersOpened -> {
                // Routing runs synchronously, before the fetch coroutine starts.
                core.routingOperations.openReactedMembers(action.announcementCommentId)
                refresh(action)
            }
        }
    }

    private fun loadMore(action: AnnouncementCommentReactedMembersLoadMoreCalled) {
        launch(Dispatchers.IO) {
            // The cursor from the action selects which page is fetched for that filter.
            when (val result = core.networkOperations.getAnnouncementCommentReactedMembers(action.announcementCommentId, action.endCursor, action.filter)) {
                is NetworkOperations.Result.Data ->
                    core.dispatch(AnnouncementCommentReactedMembersLoaded(action.announcementCommentId, action.filter, result.value))
                else -> core.handleErrors(result)
            }
        }
    }

    private fun refresh(action: AnnouncementCommentReactedMembersOpened) {
        launch(Dispatchers.IO) {
            // Filters are fetched one after another in a single coroutine, each with a null cursor
            // for the first page. A failure for one filter is reported and the loop goes on, so
            // filters ALL and LIKE give two requests and up to two Loaded actions in that order.
            action.filters.forEach { filterCount ->
                when (val result = core.networkOperations.getAnnouncementCommentReactedMembers(action.announcementCommentId, null, filterCount.reactionType)) {
                    is NetworkOperations.Result.Data ->
                        core.dispatch(AnnouncementCommentReactedMembersLoaded(action.announcementCommentId, filterCount.reactionType, result.value))
                    else -> core.handleErrors(result)
                }
            }
        }
    }
}
