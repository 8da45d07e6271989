package com.obdavex.connect.features.comments.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewCommentBinding
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps
import com.obdavex.connect.features.reacted_members.ui.bindReactionButton
import com.obdavex.connect.features.reacted_members.ui.showReaction
import com.obdavex.connect.utils.extensions.addMentions
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.linkify
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextIfChangedForSpannable
import com.obdavex.connect.utils.extensions.toShortNumber
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.PopupWindowHelper

/**
 * One comment or reply: the author with badge, the text with mentions and links, the time, the
 * reply and like buttons, the featured reactions with their count, and a delete option when the
 * user may delete it.
 */
class CommentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewCommentBinding =
        ViewCommentBinding.inflate(LayoutInflater.from(context), this, true)

    // The like icon from the layout, shown while the user has not reacted
    private val defaultLikeIcon = binding.like.icon

    /**
     * [onReply] gets the comment's author as a mention when the user taps reply.
     */
    fun render(data: CommentsProps.CommentData, onReply: (UserMentionProps) -> Unit) {
        binding.avatar.loadCircularImage(data.avatar, R.drawable.ic_user_placeholder)
        binding.avatar.click(data.openProfile)
        binding.name.setTextIfChanged(data.name)
        binding.name.click(data.openProfile)
        binding.time.setTextIfChanged(data.time)

        // Same badges as on posts; NONE hides it.
        binding.badge.visibleIf(data.badge != UserBadgeProps.NONE)
        binding.badge.setImageDrawable(
            when (data.badge) {
                UserBadgeProps.FRIEND -> AppCompatResources.getDrawable(context, R.drawable.ic_friend_bage_new)
                UserBadgeProps.GUIDE -> AppCompatResources.getDrawable(context, R.drawable.ic_ambassador_badge)
                UserBadgeProps.MODERATOR -> AppCompatResources.getDrawable(context, R.drawable.ic_admin_badge_new)
                else -> null
            }
        )

        binding.comment.setTextIfChangedForSpannable(data.comment)
        binding.comment.addMentions(data.mentions)
        binding.comment.linkify()
        // Lets the mention and link spans take taps.
        binding.comment.movementMethod = LinkMovementMethod.getInstance()

        binding.reply.visibleIf(data.reply != null)
        binding.reply.click {
            data.reply?.invoke()
            onReply(UserMentionProps(data.authorId, data.avatar, data.name))
        }

        val reactions = data.reactionData
        binding.like.bindReactionButton(reactions.reaction, defaultLikeIcon, reactions.like, reactions.react) { }
        binding.featuredReactionCard.visibleIf(reactions.usersReactedAmount > 0)
        binding.firstReaction.showReaction(reactions.featuredReactions.getOrNull(0))
        binding.secondReaction.showReaction(reactions.featuredReactions.getOrNull(1))
        binding.thirdReaction.showReaction(reactions.featuredReactions.getOrNull(2))
        binding.reactionsAmount.setTextIfChanged(reactions.usersReactedAmount.toShortNumber())
        binding.featuredReactionCard.click(reactions.showReactedUsersList)

        binding.optionsImageView.visibleIf(data.delete != null)
        binding.optionsImageView.click {
            PopupWindowHelper.showListPopup(
                binding.optionsImageView,
                listOf(PopupWindowHelper.PopupItem(data.delete, R.string.feed_delete, R.drawable.ic_trash)),
                Gravity.END
            )
        }
    }
}
