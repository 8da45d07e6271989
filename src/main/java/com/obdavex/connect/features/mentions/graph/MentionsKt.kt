package com.obdavex.connect.features.mentions.graph

import com.obdavex.connect.features.post_details.ui.MentionItemProps
import com.obdavex.connect.features.post_details.ui.UserMentionProps

fun Mentions.buildMentions(): List<MentionItemProps> {
  // Loading takes precedence, so existing items are hidden while a load runs.
  return when {
    isLoading -> {
      listOf(
          MentionItemProps.LoadingItem()
      )
    }
    // An empty result shows the empty item only when a query exists; with no query, an empty list
    // is returned.
    items.isEmpty() && !query.isNullOrEmpty() -> {
      listOf(
          MentionItemProps.EmptyItem()
      )
    }
    else -> {
      items.map {
        MentionItemProps.MentionItem(
            mentionData = UserMentionProps(
                it.userId,
                it.user.avatar,
                it.user.fullname
            ),
            isFriend = it.user.isFriend
        )
      }
    }
  }
}
