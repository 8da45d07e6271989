/*
 * Holds the response models for a post's details and its paged comment thread, and turns several
 * fragment types into one CommentResponse shape. Top-level comments from posts, events and
 * announcements keep only the ids of their replies, plus the paging state of those replies. Reply
 * fragments carry a parentId and no replies of their own. Reaction values are converted by
 * matching raw names through Reaction.valueOf, and users and mentions are wrapped through their
 * own fragment constructors.
 */
package com.obdavex.connect.network.api.feed

import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.fragment.AnnouncementComment
import com.obdavex.connect.fragment.AnnouncementCommentReplyFragment
import com.obdavex.connect.fragment.EventComment
import com.obdavex.connect.fragment.EventCommentReplyFragment
import com.obdavex.connect.fragment.MentionsFragment
import com.obdavex.connect.fragment.PostComment
import com.obdavex.connect.fragment.PostCommentReplyFragment
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.PageInfoResponse
import com.obdavex.connect.type.ReactionPost

object PostDetails {

    class Response(
        val post: PostResponse?
    )

    /**
     * commentsCount is stored beside the page rather than taken from edges, since edges hold only
     * the single page that pageInfo describes.
     */
    class CommentsResponse(
        val id: String,
        val comments: CommentsItemsResponse,
        val commentsCount: Int
    )

    /**
     * Data models
     */

    class CommentsItemsResponse(
        val edges: List<CommentEdgeResponse>,
        val pageInfo: PageInfoResponse
    )

    /**
     * Each edge keeps its cursor so that paging can continue from that comment.
     */
    class CommentEdgeResponse(
        val cursor: String,
        val node: CommentResponse
    )

    /**
     * A flat comment with no reply or parent data; its reactionsTypesCounts becomes reactionTypes
     * in CommentResponse through the constructor that takes this type.
     */
    class CommentResponseForFuel(
        val id: String,
        val insertedAt: String,
        val text: String,
        val myReaction: Reaction?,
        val reactionsCount: Int,
        val reactionsTypesCounts: List<PostResponse.ReactionTypesResponse>,
        val user: MemberResponse,
        val mentions: List<MentionResponse>
    )

    /**
     * Being a data class, equality and copy cover all twelve fields. replies holds only ids, and
     * the reply bodies are built as separate instances from the reply fragments.
     */
    data class CommentResponse(
        val id: String,
        val insertedAt: String,
        val text: String,
        val user: MemberResponse,
        val mentions: List<MentionResponse>,
        val replies: List<String>,
        val repliesHasNextPage: Boolean,
        val repliesEndCursor: String?,
        val parentId: String?,
        val myReaction: Reaction?,
        val reactionsCount: Int,
        val reactionTypes: List<PostResponse.ReactionTypesResponse>
    ) {
        /**
         * The reply fields are filled with an empty list, false, a null cursor and a null parent,
         * so the result reads as a top-level comment with no replies.
         */
        constructor(comment: CommentResponseForFuel) : this(
            comment.id,
            comment.insertedAt,
            comment.text,
            comment.user,
            comment.mentions,
            emptyList(),
            false,
            null,
            null,
            comment.myReaction,
            comment.reactionsCount,
            comment.reactionsTypesCounts
        )

        /**
         * Reply ids come from the nested reply fragments, and hasNextPage and endCursor are copied
         * so later replies can be fetched. parentId stays null. A null myReaction stays null;
         * otherwise valueOf throws IllegalArgumentException when no Reaction constant has that raw
         * name.
         */
        constructor(
            fragment: PostComment
        ) : this(
            fragment.id,
            fragment.insertedAt,
            fragment.text,
            MemberResponse(fragment.user.fragments.memberFragment),
            fragment.mentions.map { MentionResponse(it.fragments.mentionsFragment) },
            fragment.replies.edges.map { it.node.fragments.postCommentReplyFragment.id },
            fragment.replies.pageInfo.fragments.pageInfoFragment.hasNextPage,
            fragment.replies.pageInfo.fragments.pageInfoFragment.endCursor,
            null,
            fragment.myReaction?.let { Reaction.valueOf(it.rawValue) },
            fragment.reactionsCount,
            fragment.reactionsTypesCounts.map {
                // Each count keeps its number unchanged, so an entry with count 3 becomes
                // ReactionTypesResponse(3, the Reaction named by its raw value).
                PostResponse.ReactionTypesResponse(it.count, Reaction.valueOf(it.reaction.rawValue))
            }
        )

        /**
         * Built the same way as the PostComment constructor, but reply ids are read through
         * eventCommentReplyFragment.
         */
        constructor(
            fragment: EventComment
        ) : this(
            fragment.id,
            fragment.insertedAt,
            fragment.text,
            MemberResponse(fragment.user.fragments.memberFragment),
            fragment.mentions.map { MentionResponse(it.fragments.mentionsFragment) },
            fragment.replies.edges.map { it.node.fragments.eventCommentReplyFragment.id },
            fragment.replies.pageInfo.fragments.pageInfoFragment.hasNextPage,
            fragment.replies.pageInfo.fragments.pageInfoFragment.endCursor,
            null,
            fragment.myReaction?.let { Reaction.valueOf(it.rawValue) },
            fragment.reactionsCount,
            fragment.reactionsTypesCounts.map {
                PostResponse.ReactionTypesResponse(it.count, Reaction.valueOf(it.reaction.rawValue))
            }
        )

        /**
         * Built the same way as the PostComment constructor, but reply ids are read through
         * announcementCommentReplyFragment.
         */
        constructor(
            fragment: AnnouncementComment
        ) : this(
            fragment.id,
            fragment.insertedAt,
            fragment.text,
            MemberResponse(fragment.user.fragments.memberFragment),
            fragment.mentions.map { MentionResponse(it.fragments.mentionsFragment) },
            fragment.replies.edges.map { it.node.fragments.announcementCommentReplyFragment.id },
            fragment.replies.pageInfo.fragments.pageInfoFragment.hasNextPage,
            fragment.replies.pageInfo.fragments.pageInfoFragment.endCursor,
            null,
            fragment.myReaction?.let { Reaction.valueOf(it.rawValue) },
            fragment.reactionsCount,
            fragment.reactionsTypesCounts.map {
                PostResponse.ReactionTypesResponse(it.count, Reaction.valueOf(it.reaction.rawValue))
            }
        )

        /**
         * A reply has no nested replies here, so replies is empty, hasNextPage is false and the
         * cursor is null. parentId comes from the fragment and links the reply to its comment.
         */
        constructor(
            fragment: PostCommentReplyFragment
        ) : this(
            fragment.id,
            fragment.insertedAt,
            fragment.text,
            MemberResponse(fragment.user.fragments.memberFragment),
            fragment.mentions.map { MentionResponse(it.fragments.mentionsFragment) },
            emptyList(),
            false,
            null,
            fragment.parentId,
            fragment.myReaction?.let { Reaction.valueOf(it.rawValue) },
            fragment.reactionsCount,
            fragment.reactionsTypesCounts.map {
                PostResponse.ReactionTypesResponse(it.count, Reaction.valueOf(it.reaction.rawValue))
            }
        )

        /**
         * Mirrors the post reply constructor for event replies, with parentId taken from the
         * fragment.
         */
        constructor(
            fragment: EventCommentReplyFragment
        ) : this(
            fragment.id,
            fragment.insertedAt,
            fragment.text,
            MemberResponse(fragment.user.fragments.memberFragment),
            fragment.mentions.map { MentionResponse(it.fragments.mentionsFragment) },
            emptyList(),
            false,
            null,
            fragment.parentId,
            fragment.myReaction?.let { Reaction.valueOf(it.rawValue) },
            fragment.reactionsCount,
            fragment.reactionsTypesCounts.map {
                PostResponse.ReactionTypesResponse(it.count, Reaction.valueOf(it.reaction.rawValue))
            }
        )

        /**
         * Mirrors the post reply constructor for announcement replies, with parentId taken from
         * the fragment.
         */
        constructor(
            fragment: AnnouncementCommentReplyFragment
        ) : this(
            fragment.id,
            fragment.insertedAt,
            fragment.text,
            MemberResponse(fragment.user.fragments.memberFragment),
            fragment.mentions.map { MentionResponse(it.fragments.mentionsFragment) },
            emptyList(),
            false,
            null,
            fragment.parentId,
            fragment.myReaction?.let { Reaction.valueOf(it.rawValue) },
            fragment.reactionsCount,
            fragment.reactionsTypesCounts.map {
                PostResponse.ReactionTypesResponse(it.count, Reaction.valueOf(it.reaction.rawValue))
            }
        )
    }

    /**
     * offset and length are copied as given, with no check that they fall inside the comment's
     * text.
     */
    class MentionResponse(
        val length: Int,
        val offset: Int,
        val user: MemberResponse
    ) {
        /**
         * The user is passed by name after the two positional ints, and it is wrapped from the
         * nested member fragment.
         */
        constructor(fragment: MentionsFragment) : this(
            fragment.length,
            fragment.offset,
            user = MemberResponse(fragment.user.fragments.memberFragment)
        )
    }
}
