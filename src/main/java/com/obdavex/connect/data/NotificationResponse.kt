/*
 * Flattens a NotificationFragment into a plain notification model, copying its fields and nesting
 * the author's id, auth0UserId and avatar in an AuthorResponse.
 */
package com.obdavex.connect.data

import com.obdavex.connect.fragment.NotificationFragment

class NotificationResponse(
    val id: String,
    val entityId: String,
    val entityType: String,
    val text: String?,
    val timestamp: String,
    val isRead: Boolean,
    val author: AuthorResponse,
    val commentId: String?
) {

    class AuthorResponse(
        val id: String,
        val auth0UserId: String,
        val avatar: String?
    )

    /**
     * Copies fields one to one. Because timestamp is asserted with !!, a fragment without one
     * throws NullPointerException. entityType keeps only its rawValue string.
     */
    constructor(fragment: NotificationFragment) : this(
        id = fragment.id,
        entityId = fragment.entityId,
        entityType = fragment.entityType.rawValue,
        text = fragment.text,
        timestamp = fragment.timestamp!!,
        isRead = fragment.isRead,
        author = AuthorResponse(
            id = fragment.author.id,
            auth0UserId = fragment.author.auth0UserId,
            avatar = fragment.author.avatar
        ),
        commentId = fragment.commentId
    )
}
