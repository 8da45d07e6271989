/*
 * Turns the notification feed into NotificationsListProps for the list screen. build picks one of
 * three list states: Loading, Empty or Loaded, the last two with a swipe-to-refresh command bound
 * to the feed's refresh. A loaded list is flattened into section headers followed by items. Items
 * dated today go under New and older ones under Earlier. Each notification becomes a
 * NotificationPropsItem with a formatted date and an open command.
 */
package com.obdavex.connect.features.notifications_list.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.notifications.graph.Notification
import com.obdavex.connect.features.notifications_list.ui.NotificationPropsItem
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationHeaderItemType
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationItemType
import com.obdavex.connect.features.notifications_list.ui.NotificationsListProps.NotificationsListType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.date_utils.DateUtils
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NotificationsListPresenter(private val core: Core) :
    BasePresenter<NotificationsListProps>(core) {


    override fun build(): NotificationsListProps {
        val notificationsList = me.home.notifications.notificationsList
        // The notifications getter rebuilds its list on each access, so it is read once here and
        // all branches see the same list.
        val notifications = notificationsList.notifications

        // Branch order matters: isLoading is checked first, so a list that already has items still
        // shows Loading while a load is in progress.
        val type = when {
            notificationsList.isLoading -> NotificationsListType.Loading

            notifications.isEmpty() -> NotificationsListType.Empty(
                swipeToRefresh = Command(notificationsList::refresh)
            )

            // loadMore is null when there is no next page.
            notifications.isNotEmpty() -> NotificationsListType.Loaded(
                pagination = PaginationData2(
                    list = buildNotificationsList(notifications),
                    loadMore = notificationsList.loadMoreIfCan
                ),
                swipeToRefresh = Command(notificationsList::refresh)
            )

            else -> error("Didn't expect such state of the notification items")
        }

        return NotificationsListProps(notifications = type)
    }

    // Splits notifications into today's ("New") and older ("Earlier") sections, each with a header
    private fun buildNotificationsList(it: List<Notification>): List<NotificationItemType> {
        val newNotifications = mutableListOf<Notification>()
        val earlierNotifications = mutableListOf<Notification>()

        val notificationItems = mutableListOf<NotificationItemType>()

        // A single pass keeps the input order within each section, e.g. [today A, yesterday B,
        // today C] gives New, A, C, Earlier, B.
        it.forEach { notification ->
            if (DateUtils.isToday(notification.timestamp)) {
                newNotifications.add(notification)
            } else {
                earlierNotifications.add(notification)
            }
        }

        // A header is only added for a non-empty section, so a list with no items from today
        // starts directly with the Earlier header.
        if (newNotifications.isNotEmpty()) {
            notificationItems += NotificationItemType.HeaderItem(header = NotificationHeaderItemType.New)
            notificationItems.addAll(
                newNotifications.map { newNotification ->
                    newNotification.buildNotification()
                }
            )
        }

        if (earlierNotifications.isNotEmpty()) {
            notificationItems += NotificationItemType.HeaderItem(header = NotificationHeaderItemType.Earlier)
            notificationItems.addAll(
                earlierNotifications.map { notification ->
                    notification.buildNotification()
                }
            )
        }

        return notificationItems
    }

    /**
     * Maps one notification to a list item: authorAvatar becomes imageUrl, the timestamp is
     * formatted for display, and open wraps openNotification as a Command.
     */
    private fun Notification.buildNotification() =
        NotificationItemType.NotificationItem(
            value = NotificationPropsItem(
                id = id,
                isRead = isRead,
                entityId = entityId,
                imageUrl = authorAvatar,
                text = text,
                date = DateUtils.formatNotificationDate(timestamp),
                open = Command(::openNotification)
            )
        )
}
