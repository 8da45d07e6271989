/*
 * Flattens two kinds of post fragment, the feed version and the details version, into one
 * immutable PostModel so feed state can treat both alike. Each secondary constructor maps the same
 * fields in the same way. The one difference is that only the details fragment supplies featured
 * comments. Nested fragment values are wrapped into the app's own response types, and reaction raw
 * strings are turned into Reaction values.
 */
package com.obdavex.connect.features.feed.state

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.data.TopicResponse
import com.obdavex.connect.features.mentions.graph.MentionModel
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.fragment.PostDetailsFragment
import com.obdavex.connect.fragment.PostFragment
import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.api.NetworkResponse
import com.obdavex.connect.network.api.VideoResponse
import com.obdavex.connect.network.api.feed.PostDetails
import com.obdavex.connect.network.api.feed.PostResponse

/**
 * Nullable mentions and featuredComments are never null when built through either constructor
 * here; they can only be null when the primary constructor is called directly.
 */
data class PostModel(
    val id: String,
    val mentions: List<MentionModel>?,
    val notifyUsers: Boolean,
    val text: String?,
    val title: String?,
    val insertedAt: String,

    val memberId: String,

    val images: List<ImageResponse>,
    val videos: List<VideoResponse>,
    val linkPreview: LinkPreview?,
    val network: NetworkResponse?,
    val topic: TopicResponse?,
    val isCloseFriends: Boolean,

    val featuredComments: List<PostDetails.CommentResponse>?,
    val commentsCount: Int,

    val myReaction: Reaction?,
    val reactionsCount: Int,
    val reactionTypes: List<PostResponse.ReactionTypesResponse>,
    val pinModel: PinModel?
) {
    /**
     * Builds a model from the feed fragment. featuredComments is always an empty list, so only
     * commentsCount reflects how many comments exist.
     */
    constructor(post: PostFragment) : this(
        id = post.id,
        mentions = post.mentions.map {
            // Each mention keeps only its member id plus offset and length, so a mention with
            // offset 5 and length 4 becomes MentionModel(id, 5, 4).
            MentionModel(
                userId = it.user.fragments.memberFragment.id,
                offset = it.offset,
                length = it.length
            )
        },
        notifyUsers = post.notifyUsers,
        text = post.text,
        title = post.title,
        insertedAt = post.insertedAt,
        memberId = post.user.fragments.memberFragment.id,
        images = post.images.map { ImageResponse(it.fragments.imageFragment) },
        videos = post.videos.map {
            VideoResponse(
                id = it.id,
                duration = it.duration,
                height = it.height,
                width = it.width,
                thumbUrl = it.thumbUrl,
                url = it.url
            )
        },
        linkPreview = post.link?.let {
            // The link carries no canonical URL, so canonicalUrl is always null here, as it is in
            // the details constructor.
            LinkPreview(
                url = it.url,
                canonicalUrl = null,
                image = it.image,
                title = it.title,
                description = it.description
            )
        },
        network = post.network?.fragments?.let { NetworkResponse(it.networkFragment) },
        topic = post.topic?.fragments?.topicFragment?.let { TopicResponse(it) },
        isCloseFriends = post.isConnection,
        featuredComments = emptyList(),
        commentsCount = post.commentsCount,
        myReaction = post.myReaction?.rawValue?.let { Reaction.valueOf(it) },
        reactionsCount = post.reactionsCount,
        reactionTypes = post.reactionsTypesCounts.map {
            // Every reaction type's raw string goes to Reaction.valueOf as is, so it must match a
            // Reaction name exactly. A count of 3 for one reaction becomes one entry with count 3.
            PostResponse.ReactionTypesResponse(
                count = it.count,
                reaction = Reaction.valueOf(it.reaction.rawValue)
            )
        },
        pinModel = post.pin?.let { PinModel(expirationDate = it.expirationDate) }
    )

    /**
     * Builds a model from the details fragment. Unlike the feed constructor, it fills
     * featuredComments by wrapping the postComment fragment of each comment edge, in edge order.
     */
    constructor(post: PostDetailsFragment) : this(
        id = post.id,
        mentions = post.mentions.map {
            MentionModel(
                userId = it.user.fragments.memberFragment.id,
                offset = it.offset,
                length = it.length
            )
        },
        notifyUsers = post.notifyUsers,
        text = post.text,
        title = post.title,
        insertedAt = post.insertedAt,
        memberId = post.user.fragments.memberFragment.id,
        images = post.images.map { ImageResponse(it.fragments.imageFragment) },
        videos = post.videos.map {
            VideoResponse(
                id = it.id,
                duration = it.duration,
                height = it.height,
                width = it.width,
                thumbUrl = it.thumbUrl,
                url = it.url
            )
        },
        linkPreview = post.link?.let {
            // Same link mapping as the feed constructor. Change both together so the two sources
            // stay consistent.
            LinkPreview(
                url = it.url,
                canonicalUrl = null,
                image = it.image,
                title = it.title,
                description = it.description
            )
        },
        network = post.network?.fragments?.let { NetworkResponse(it.networkFragment) },
        topic = post.topic?.fragments?.topicFragment?.let { TopicResponse(it) },
        isCloseFriends = post.isConnection,
        featuredComments = post.comments.edges.map { comment -> PostDetails.CommentResponse(comment.node.fragments.postComment) },
        commentsCount = post.commentsCount,
        myReaction = post.myReaction?.rawValue?.let { Reaction.valueOf(it) },
        reactionsCount = post.reactionsCount,
        reactionTypes = post.reactionsTypesCounts.map {
            // Like myReaction, each raw value here must name an existing Reaction.
            PostResponse.ReactionTypesResponse(
                count = it.count,
                reaction = Reaction.valueOf(it.reaction.rawValue)
            )
        },
        pinModel = post.pin?.let { PinModel(expirationDate = it.expirationDate) }
    )

    /**
     * Holds only the pin expiry, as the string the fragment supplies. pinModel is null when the
     * post has no pin. PinModel is not a data class, so it compares by identity. Two PostModels
     * built from the same pinned post are therefore not equal.
     */
    class PinModel(
        val expirationDate: String
    )
}
