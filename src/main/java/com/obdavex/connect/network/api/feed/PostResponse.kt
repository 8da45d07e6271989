/*
 * Holds one post as the feed API returns it and converts it into the app's PostModel. Nested
 * classes mirror the nested response shapes: topic with optional last action, comments wrapped in
 * edges, and per-type reaction counts. mapPostResponse copies the scalar fields across and
 * flattens those nested shapes into the model's types.
 */
package com.obdavex.connect.network.api.feed

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.data.TopicResponse
import com.obdavex.connect.features.feed.state.PostModel
import com.obdavex.connect.features.mentions.graph.MentionModel
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.NetworkResponse
import com.obdavex.connect.network.api.POST_QUERY
import com.obdavex.connect.network.api.VideoResponse

/**
 * The nullable fields may be absent. The list fields are declared non-null, so a post with nothing
 * in them still carries empty lists.
 */
data class PostResponse(
    val id: String,
    val pin: PostModel.PinModel?,
    val title: String?,
    val text: String?,
    val notifyUsers: Boolean,
    val commentsCount: Int,
    val insertedAt: String,
    val user: MemberResponse,
    val images: List<ImageResponse>,
    val videos: List<VideoResponse>,
    val link: LinkPreview?,
    val isConnection: Boolean,
    val network: NetworkResponse?,
    val topic: TopicResponseForPostCreation?,
    val comments: CommentsResponse?,
    val mentions: List<PostDetails.MentionResponse>,
    val myReaction: Reaction?,
    val reactionsCount: Int,
    val reactionsTypesCounts: List<ReactionTypesResponse>,
) {
    companion object {
        /**
         * Pairs this response type with the shared POST_QUERY text as a compile-time constant.
         */
        const val query = POST_QUERY
    }

    data class ReactionTypesResponse(val count: Int, val reaction: Reaction)

    class TopicResponseForPostCreation(
        val id: String,
        val title: String,
        val insertedAt: String,
        val postsCount: Int,
        val lastAction: LastAction?,
    ) {
        class LastAction(
            val avatar: String,
            val insertedAt: String,
        )
    }

    /**
     * Comments arrive wrapped as edges, each holding a node. The mapper unwraps each node into a
     * CommentResponse.
     */
    class CommentsResponse(val edges: List<Edge>) {
        class Edge(val node: PostDetails.CommentResponseForFuel)
    }
}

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
            // Arguments are positional, so their order matters. A null lastAction leaves both its
            // insertedAt and avatar null.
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
