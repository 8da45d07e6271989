package com.obdavex.connect.features.reacted_members.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewSocialInteractionsBinding
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.toShortNumber
import com.obdavex.connect.utils.extensions.visibleIf

/**
 * The social row under a post or an announcement: the like button (a long press picks another
 * reaction), up to three featured reactions with the number of people who reacted, and the comment
 * button with the comment count.
 */
class SocialInteractionsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ViewSocialInteractionsBinding =
        ViewSocialInteractionsBinding.inflate(LayoutInflater.from(context), this, true)

    // The like icon from the layout, shown while the user has not reacted
    private val defaultLikeIcon = binding.like.icon

    /**
     * [disableRecyclerScroll] gets true while the reaction picker is open and false when it closes.
     */
    fun render(social: SocialInteractionsProps, disableRecyclerScroll: (Boolean) -> Unit) {
        binding.like.bindReactionButton(
            social.reaction,
            defaultLikeIcon,
            social.like,
            social.react,
            disableRecyclerScroll
        )

        binding.firstReaction.showReaction(social.featuredReactions.getOrNull(0))
        binding.secondReaction.showReaction(social.featuredReactions.getOrNull(1))
        binding.thirdReaction.showReaction(social.featuredReactions.getOrNull(2))

        val hasReactions = social.usersReactedAmount > 0
        binding.reactionsAmount.visibleIf(hasReactions)
        binding.reactionsAmount.setTextIfChanged(social.usersReactedAmount.toShortNumber())
        listOf(binding.firstReaction, binding.secondReaction, binding.thirdReaction, binding.reactionsAmount)
            .forEach { it.click(social.showReactedUsersList) }

        binding.commentsCount.visibleIf(social.commentsCount > 0)
        binding.commentsCount.setTextIfChanged(
            resources.getQuantityString(
                R.plurals.feed_post_comments_count,
                social.commentsCount,
                social.commentsCount.toShortNumber()
            )
        )
        binding.commentsCount.click(social.openComments)
        binding.comment.click(social.openComments)
    }
}
