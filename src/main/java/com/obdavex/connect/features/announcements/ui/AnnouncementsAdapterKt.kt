@file:JvmName("AnnouncementsAdapterKt")

package com.obdavex.connect.features.announcements.ui

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Items match by id. getChangePayload runs only when contentsTheSame is false.
 */
val announcementsDiffer: DiffUtil.ItemCallback<AnnouncementsProps.AnnouncementProps> =
  buildDiffer(
    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
    areContentsTheSame = { oldItem, newItem ->
        oldItem.image == newItem.image &&
        oldItem.text == newItem.text &&
        oldItem.title == newItem.title &&
        oldItem.subtitle == newItem.subtitle &&
        oldItem.social.usersReactedAmount == newItem.social.usersReactedAmount &&
        oldItem.social.reaction == newItem.social.reaction &&
        oldItem.social.commentsCount == newItem.social.commentsCount },
    getChangePayload = { oldItem, newItem ->
      val bundle = Bundle()
      if (newItem.social.reaction != oldItem.social.reaction) {
        bundle.putString("reaction", newItem.social.reaction.toString())
      }
      if (newItem.social.commentsCount != oldItem.social.commentsCount) {
        bundle.putString("comments_count", newItem.social.commentsCount.toString())
      }
      if (bundle.size() == 0 ||
        oldItem.image != newItem.image ||
        oldItem.text != newItem.text ||
        oldItem.title != newItem.title ||
        oldItem.subtitle != newItem.subtitle) null else bundle
    }
  )
