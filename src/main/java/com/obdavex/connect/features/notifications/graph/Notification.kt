/*
 * Wraps one notification id and looks up its data in the shared state on every property read, so
 * values always match the current store. openNotification picks a destination from the entity type
 * and whether a comment id is set, calls that screen's opener, then marks the notification read on
 * the server. A successful read result is dispatched as an update, and any other result goes to
 * the core error handler.
 */
package com.obdavex.connect.features.notifications.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.data.NotificationResponse
import com.obdavex.connect.features.notifications.actions.NotificationUpdated

class Notification internal constructor(
    val id: String,
    val system: ConnectSystem
) {

    /**
     * Throws if the id is no longer in the notifications state. Each property below repeats this
     * lookup, so none of them caches a value.
     */
    val model: NotificationResponse
        get() =
            system.core.readState.notifications.notification(id) ?:
            error("Some")

    val isRead: Boolean
        get() = model.isRead

    val entityId: String
        get() = model.entityId

    val entityType: String
        get() = model.entityType

    val authorAvatar: String?
        get() = model.author.avatar

    val authorAuth0Id: String
        get() = model.author.auth0UserId

    val text: String?
        get() = model.text

    val timestamp: String
        get() = model.timestamp

    suspend fun openNotification() {
        // Entity types other than the four listed open nothing, but they still reach
        // readNotification.
        when (entityType) {
            "EVENT" -> {
                // A present comment id sends the user to the comment thread instead of the item
                // itself. The same rule holds for posts and announcements.
                if (model.commentId != null) {
                    system.eventComments.openCommentsFromNotification(entityId)
                } else {
                    system.core.system.events.loadEventDetails(entityId)
                }
            }
            "POST" -> {
                if (model.commentId != null) {
                    system.postComments.openCommentsFromNotification(entityId)
                } else {
                    system.core.system.feed.loadPostDetails(entityId)
                }
            }
            "ANNOUNCEMENT" -> {
                if (model.commentId != null) {
                    system.announcementComments.openCommentsFromNotification(entityId)
                } else {
                    system.feed.notifications.announcements.openAnnouncementFromPush(entityId)
                }
            }
            "USER" -> {
                system.currentUser.openMember(entityId)
            }
            else -> {

            }
        }

        // Runs after whichever branch ran, including the empty else.
        readNotification()
    }

    private suspend fun readNotification() {
        when (val operation = system.core.networkOperations.readNotification(id)) {
            is NetworkOperations.Result.Data -> {
                // The returned notification replaces the stored one, which is how isRead changes
                // after opening.
                system.core.dispatch(NotificationUpdated(operation.value))
            }
            else -> {
                system.core.handleErrors(operation)
            }
        }
    }
}
