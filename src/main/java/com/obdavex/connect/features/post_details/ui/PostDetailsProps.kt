/*
 * Groups the props of the post details screen: the post, its mention ranges, featured comments and
 * screen commands, plus nested types for mention positions inside text.
 */
package com.obdavex.connect.features.post_details.ui

import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.utils.Command

class PostDetailsProps(
    val post: PostDetailsModelProps,

    val mentions: List<MentionProps>,

    val currentUserAvatar: String?,

    val openComments: Command,

    val featuredComments: List<CommentsProps.ItemProps>,

    val refresh: Command,

    val back: Command,
) {

    /**
     * offset and length mark where in the text the mentioned user's name sits.
     */
    class SelectedMention(
        val userId: String,
        val offset: Int,
        val length: Int
    )

    class UserCommentPropsNew(
        val text: String,
        val selectedMentions: List<SelectedMention>
    )

    class MentionProps(
        val offset: Int,
        val length: Int,
        val userMentionProps: UserMentionProps,
        val openProfile: Command
    )
}
