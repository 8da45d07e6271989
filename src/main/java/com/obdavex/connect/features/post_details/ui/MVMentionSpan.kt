/*
 * A mention span tied to one user that, when tapped, runs the span's default click handling first
 * and then the supplied openProfile command.
 */
package com.obdavex.connect.features.post_details.ui

import android.view.View
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.obdavex.connect.utils.Command

class MVMentionSpan(
    val user: UserMentionProps,
    val openProfile: Command,
    mentionSpanConfig: MentionSpanConfig
) : MentionSpan(user, mentionSpanConfig) {

    override fun onClick(widget: View) {
        super.onClick(widget)
        openProfile.invoke()
    }
}
