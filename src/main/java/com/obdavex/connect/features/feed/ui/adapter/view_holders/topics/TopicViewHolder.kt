/*
 * Fills a topic card with its name, a relative time line, the avatar of whoever last updated it,
 * and a post count. The time line uses the last-updated date when present and the creation date
 * otherwise. Each date is parsed into epoch milliseconds and turned into relative text by the
 * private formatter.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.topics

import android.text.format.DateUtils
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewFeedTopicItemBinding
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter
import com.obdavex.connect.utils.date_utils.parseZonedDateTime
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

class TopicViewHolder(
    private val binding: ViewFeedTopicItemBinding
): FeedAdapter.FeedViewHolder(binding.root) {

    fun bind(props: FeedProps.FeedPropsItem.TopicPropsItem) {
        with(binding) {
            topicCard.click(props.open)

            name.setTextIfChanged(props.name)

            /**
             * Display updated date if presented, created time if not
             * */
            val date = props.lastUpdatedDate
            // Each branch uses its own string resource, so created and updated times are labelled
            // differently.
            val data =
                if (date == null) root.context.getString(
                    R.string.topic_created_time,
                    formatToRelativeTime(parseZonedDateTime(props.createdAt).toInstant().toEpochMilli())
                )
                else root.context.getString(
                    R.string.topic_last_updated_time,
                    formatToRelativeTime(parseZonedDateTime(props.lastUpdatedDate).toInstant().toEpochMilli())
                )
            lastUpdate.setTextIfChanged(data)

            // The view is hidden when there is no avatar URL, and the load below is still called
            // with the placeholder.
            avatarLastUpdatedBy.visibleIf(props.avatarLastUpdatedBy != null)
            avatarLastUpdatedBy.loadCircularImage(
                url = props.avatarLastUpdatedBy,
                placeholder = R.drawable.ic_user_placeholder
            )

            // The plural form of the title follows the post count.
            postsTitle.setTextIfChanged(
                root.context.resources.getQuantityString(
                    R.plurals.topic_posts,
                    props.posts
                )
            )
            // Counts above 99 show a fixed resource text instead of the number: 150 shows that
            // text, while 99 shows "99".
            postsCounter.setTextIfChanged(
                if (props.posts > 99) root.context.getText(R.string.topic_posts_to_much)
                else props.posts.toString()
            )
        }
    }

    /***
     * Returns "just now" for times less than a minute old, otherwise a relative time span
     */
    private fun formatToRelativeTime(date: Long): String {
        val now = System.currentTimeMillis()
        // A future date gives a negative difference, which also counts as under a minute. A date
        // 30 seconds ago returns "just now", while one 5 minutes ago goes to DateUtils.
        val diff = now - date
        return if (diff < DateUtils.MINUTE_IN_MILLIS) {
            return "just now"
        } else DateUtils.getRelativeTimeSpanString(date).toString()
    }
}
