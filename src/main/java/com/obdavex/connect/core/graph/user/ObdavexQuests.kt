/*
 * Pages one user's quest list. Cursor, page and loading state are read from that user's member
 * details on each access, and missing details read as no next page, not loading and no items.
 * loadMore announces the request keyed by userId. It then fetches the next page with the user's
 * auth0UserId and the stored cursor, and stores the result keyed by auth0UserId.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.QuestsLoadMoreCalled
import com.obdavex.connect.core.actions.QuestsLoaded
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState
import com.obdavex.connect.utils.Command

class ObdavexQuests(
    val userId: String,
    val system: ConnectSystem
) {
    private val memberDetails: GlobalMemberDetailsState.MemberDetailsState?
        get() = system.core.readState.members.memberDetails(userId)

    val user: User
        get() = system.user(userId)

    val nextCursor: String?
        get() = memberDetails?.questsNextCursor

    val hasNextPage: Boolean
        get() = memberDetails?.questsHasNextPage ?: false

    val isLoading: Boolean
        get() = memberDetails?.questsLoading ?: false

    /**
     * Exposes a command only while more pages exist; on the last page this is null, so the caller
     * has nothing to run.
     */
    val loadMoreIfCan: Command?
        get() = if (hasNextPage) Command(::loadMore) else null

    val items: List<Quest>
        get() {
            // Each stored entry's key is resolved through system.quest together with this userId.
            return memberDetails?.quests?.map {
                system.quest(it.key, userId)
            } ?: emptyList()
        }

    suspend fun loadMore() {
        system.dispatch(
            QuestsLoadMoreCalled(userId)
        )

        // On the first page nextCursor is null, so the request goes without a cursor.
        when (
            val result = system.core.networkOperations.getQuests(
                user.auth0UserId,
                nextCursor
            )
        ) {
            is NetworkOperations.Result.Data -> {
                // Goes through system.core.dispatch, with the action keyed by auth0UserId rather
                // than userId.
                system.core.dispatch(
                    QuestsLoaded(
                        user.auth0UserId,
                        result.value
                    )
                )
            }
            else -> system.core.handleErrors(result)
        }
    }
}
