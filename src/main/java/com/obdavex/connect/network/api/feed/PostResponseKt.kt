@file:JvmName("PostResponseKt")

package com.obdavex.connect.network.api.feed

import com.obdavex.connect.data.TopicResponse
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.mentions.graph.MentionModel

/**
 * Mentions keep only the user id, offset and length. The nested user is reduced to userId.
 */
fun PostResponse.mapPostResponse(): PostModel {
    return PostModel(
        id = id,
        mentions = mentions.map { MentionModel(it.user.id, it.offset, it.length) },
        notifyUsers = notifyUsers,
        text = text,
        title = title,
        insertedAt = insertedAt,
        memberId = user.id,
        images = images,
        videos = videos,
        linkPreview = link,
        network = network,
        topic = topic?.let {
            // Arguments are positional, so their order must match TopicResponse's constructor.
            TopicResponse(
                it.id,
                it.title,
                it.insertedAt,
                it.lastAction?.insertedAt,
                it.lastAction?.avatar,
                it.postsCount
            )
        },
        isCloseFriends = isConnection,
        featuredComments = comments?.edges?.map { PostDetails.CommentResponse(it.node) },
        commentsCount = commentsCount,
        myReaction = myReaction,
        reactionsCount = reactionsCount,
        reactionTypes = reactionsTypesCounts,
        pinModel = pin
    )
}
