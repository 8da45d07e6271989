/*
 * Turns member-profile actions into network loads whose results are dispatched back into the core
 * as new actions. apply routes each recognised action to one or more private loaders and ignores
 * all others. Each loader launches a coroutine on Dispatchers.IO, calls a network operation and
 * hands the result to handleResult. The success callback dispatches a result action keyed by
 * userId.
 */
package com.obdavex.connect.features.profile.member_details.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.actions.CurrentUserDetailsOpened
import com.obdavex.connect.core.actions.MemberDetailsCurrentUserPostsPageOpened
import com.obdavex.connect.core.actions.MemberDetailsLoaded
import com.obdavex.connect.core.actions.MemberDetailsOpened
import com.obdavex.connect.core.actions.MemberDetailsPostsPageOpened
import com.obdavex.connect.core.actions.MemberLoadMorePostsCalled
import com.obdavex.connect.core.actions.MemberPostsLoadedMore
import com.obdavex.connect.core.actions.MemberPostsRefreshed
import com.obdavex.connect.core.actions.MutualEventsAndQuestsFailed
import com.obdavex.connect.core.actions.MutualEventsAndQuestsLoaded
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.handleResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemberDetailsMiddleware(val core: Core) : ReduxMiddleware() {
    override fun apply(action: ReduxAction) {
        when (action) {
            is MemberDetailsOpened -> {
                // Routing happens before the loads start; the member refresh and the mutual
                // events/quests request run as separate coroutines, so their result actions may
                // arrive in either order.
                core.routingOperations.openUserProfile(action.userId)
                refreshUser(action.userId)
                loadDetailedInfo(action.userId)
            }
            is CurrentUserDetailsOpened -> {
                // For the current user only mutual events and quests are loaded, with no routing
                // or profile refresh.
                loadDetailedInfo(action.userId)
            }

            is MemberDetailsCurrentUserPostsPageOpened -> {
                // Fetches only when the page reports no posts, e.g. postsCount 0 loads while 5
                // reuses what is held.
                if (action.postsCount == 0) {
                    loadUserPosts(action.userId)
                }
            }

            is MemberDetailsPostsPageOpened -> {
                // Another member's posts page always refetches from the first page.
                loadUserPosts(action.userId)
            }
            is MemberLoadMorePostsCalled -> {
                loadMoreUserPosts(action.userId, action.endCursor)
            }

        }
    }

    private fun loadUserPosts(userId: String) {
        launch(Dispatchers.IO) {
            // Only onSuccess is supplied here, unlike loadDetailedInfo, so no posts-specific
            // failure action is dispatched.
            core.networkOperations.getUserPosts(userId).handleResult(core,
                onSuccess = {
                    core.dispatch(MemberPostsRefreshed(userId, it))
                })
        }
    }

    private fun loadMoreUserPosts(userId: String, endCursor: String?) {
        launch(Dispatchers.IO) {
            // endCursor continues after the last loaded page, and the result is dispatched as
            // MemberPostsLoadedMore, distinct from the first-page MemberPostsRefreshed.
            core.networkOperations.getUserPosts(userId, endCursor).handleResult(core,
                onSuccess = {
                    core.dispatch(MemberPostsLoadedMore(userId, it))
                })
        }
    }

    private fun refreshUser(userId: String) {
        launch(Dispatchers.IO) {
            core.networkOperations.getMemberByUserId(userId).handleResult(core,
                onSuccess = {
                    core.dispatch(MemberDetailsLoaded(it))
                })
        }
    }

    private fun loadDetailedInfo(userId: String) {
        launch(Dispatchers.IO) {
            core.networkOperations.getMutualEventsAndQuests(userId).handleResult(core,
                onSuccess = {
                    core.dispatch(MutualEventsAndQuestsLoaded(userId, it))
                }, onFail = {
                    core.dispatch(MutualEventsAndQuestsFailed(userId))
                })
        }
    }
}
