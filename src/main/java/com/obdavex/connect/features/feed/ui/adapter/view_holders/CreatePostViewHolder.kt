/*
 * Fills the feed's create-post row from a CreatePostItem: it picks the hint text by whether the
 * feed is a topic feed, routes row clicks to createPost, loads the avatar with a placeholder and
 * shows a guide or moderator badge. Each bind looks views up again and resets every one of them,
 * so a recycled holder shows nothing of its last item.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdavex.connect.R
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class CreatePostViewHolder(private val view: View) : FeedAdapter.FeedViewHolder(view) {
    fun bind(props: FeedProps.FeedPropsItem.CreatePostItem) {
        view.findViewById<AppCompatTextView>(R.id.createPostLabel).setTextIfChanged(if (props.isInsideTopicFeed) R.string.feed_write_post_in_topic_hint else R.string.feed_write_post_hint)
        view.findViewById<ConstraintLayout>(R.id.createPostLayout).click(props.createPost)
        // Only NONE hides the badge view; any other value shows it, though only two values get a
        // drawable below.
        view.findViewById<ImageView>(R.id.currentUserAdmin).visibleIf(props.userBadgeProps != UserBadgeProps.NONE)
        view.findViewById<ImageView>(R.id.userImageView).loadCircularImage(props.userImageUrl, R.drawable.ic_user_placeholder)
        // Other badge values set a null drawable, so a reused holder drops the last user's badge
        // icon.
        view.findViewById<ImageView>(R.id.currentUserAdmin).setImageDrawable(
                when(props.userBadgeProps) {
                    UserBadgeProps.GUIDE -> AppCompatResources.getDrawable(view.context, R.drawable.ic_ambassador_badge)
                    UserBadgeProps.MODERATOR -> AppCompatResources.getDrawable(view.context, R.drawable.ic_admin_badge_new)
                    else -> null
                }
        )
    }
}
