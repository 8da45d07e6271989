/*
 * Keeps the ordered list of announcement ids and the paging cursor for the announcements screen,
 * all driven by reduce. Opening notifications or their announcements tab marks loading, and a
 * failed network request ends it. A refresh clears the list and stores the first page. A load
 * appends the next page after what is already held.
 */
package com.obdavex.connect.features.announcements.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.announcements.actions.AnnouncementsLoaded
import com.obdavex.connect.features.announcements.actions.AnnouncementsRefreshed
import com.obdavex.connect.features.notifications.actions.NotificationsAnnouncementsOpened
import com.obdavex.connect.features.notifications.actions.NotificationsOpened
import com.obdavex.connect.notifications.GetAnnouncementsQuery

class AnnouncementsState(
    var isLoading: Boolean = false,
    var ids: ArrayList<String> = arrayListOf(),
    var endCursor: String? = null,
    var hasNextPage: Boolean = false
) : BaseState {
    override fun reduce(action: ReduxAction) {
        when (action) {
            is NotificationsOpened -> {
                isLoading = true
            }
            is NotificationsAnnouncementsOpened -> {
                isLoading = true
            }
            is AnnouncementsRefreshed -> {
                isLoading = false

                // Clearing first makes a refresh replace the list rather than add to it, and the
                // cursor and flag are reset so they only reflect the new result.
                ids.clear()
                endCursor = null
                hasNextPage = false
                saveAnnouncements(action.queryResult)
            }

            is AnnouncementsLoaded -> {
                saveAnnouncements(action.queryResult)
            }

            is NetworkRequestFailed -> {
                isLoading = false
            }
        }
    }

    /**
     * Appends ids in edge order and overwrites the cursor and flag with this page's values, so the
     * next page request continues from here.
     */
    private fun saveAnnouncements(queryResult: GetAnnouncementsQuery.Data) {
        queryResult.announcements.edges.forEach {
            ids.add(it.node.fragments.announcementFragment.id)
        }
        endCursor = queryResult.announcements.pageInfo.fragments.pageInfoFragment.endCursor
        hasNextPage = queryResult.announcements.pageInfo.fragments.pageInfoFragment.hasNextPage
    }
}
