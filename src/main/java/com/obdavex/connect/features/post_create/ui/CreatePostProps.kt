/*
 * Bundles the values and the Command or CommandWith fields for creating a post into one
 * CreatePostProps value, with sealed classes for each media slot and for where the post goes. Most
 * shown values sit beside the field for changing them, such as postText with postTextChanged and
 * postTitle with postTitleChanged. Each sealed case carries only the fields that apply to it, so
 * code reading a Photo or VideoProps must branch on the case before it can reach a delete or play
 * field.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class CreatePostProps(
    val userName: String,
    val userImage: String?,
    val postText: String?,
    val postTextChanged: CommandWith<String>,
    val postTitle: String?,
    val postTitleChanged: CommandWith<String>,
    val photo: Photo,
    val video: VideoProps,
    val deleteLink: Command,
    val linkPreview: LinkPreview?,
    val post: CommandWith<PostDetailsProps.UserCommentPropsNew>?,
    val postType: CreatePostState.PostType,
    val isLoading: Boolean,
    val mentionsPagination: PaginationData2<MentionItemProps>,
    val queryMentionChanged: CommandWith<String>,
    val mentionCleared: Command,
    val previousMentions: List<PreviousMentionProps>,
    val previousMentionsWereSet: Command?,
    val audience: CreatePostAudienceProps,
    val close: Command
) {

    sealed class Photo {
        class Empty(val addPhoto: Command): Photo()
        class ByFile(val filePath: String, val delete: Command): Photo()
        class ByUrl(val postImageUrl: String, val delete: Command): Photo()
    }

    sealed class VideoProps {
        class Empty(val addVideo: Command) : VideoProps()
        class ByFile(
            val filePath: String,
            val play: Command,
            val delete: Command
        ) : VideoProps()
        class ByUrl(
            val videoImageUrl: String,
            val duration: Int,
            val play: Command,
            val delete: Command
        ) : VideoProps()
        /**
         * The only VideoProps case with no Command field: it holds just progress, so no play,
         * delete or add is reachable in this state.
         */
        class Compressing(
            val progress: Double
        ) : VideoProps()
    }

    class CreatePostAudienceProps(
        val selectNetwork: Command?,
        val selectTopic: Command?,
        val selectedTopicName: String?,
        val isTopicChangeLocked: Boolean,
        val postTo: PostTo?
    )

    sealed class PostTo {
        class Network(
            val network: String?,
            val role: RoleProps?,
            val shouldNotifyUsers: Boolean,
            val alreadyNotifiedUsers: Boolean,
            val shouldNotifyChanged: CommandWith<Boolean>
        ) : PostTo() {
            class RoleProps(val badge: UserBadgeProps, val canNotifyUsers: Boolean, val name: String?)
        }

        /**
         * A singleton with no settings, unlike Network, which holds the role and the notify
         * fields.
         */
        object CloseFriends : PostTo()
    }

    /**
     * Marks a span by its start offset and length, paired with the UserMentionProps it stands for.
     */
    class PreviousMentionProps(
        val offset: Int,
        val length: Int,
        val userMention: UserMentionProps
    )
}
