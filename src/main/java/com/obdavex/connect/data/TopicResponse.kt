/*
 * Builds a topic summary from a TopicFragment, taking createdAt from insertedAt and postsAmount
 * from postsCount.
 */
package com.obdavex.connect.data

import com.obdavex.connect.fragment.TopicFragment

class TopicResponse(
    val id: String,
    val title: String,
    val createdAt: String,
    val updatedAt: String?,
    val avatarUpdatedBy: String?,
    val postsAmount: Int,
) {
    /**
     * A null lastAction leaves updatedAt and avatarUpdatedBy null. Otherwise they take that
     * action's insertedAt and avatar.
     */
    constructor(fragment: TopicFragment) : this(
        id = fragment.id,
        title = fragment.title,
        createdAt = fragment.insertedAt,
        updatedAt = fragment.lastAction?.insertedAt,
        avatarUpdatedBy = fragment.lastAction?.avatar,
        postsAmount = fragment.postsCount
    )
}
