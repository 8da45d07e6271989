/*
 * Wraps one feed entry and exposes typed views of it. Each accessor checks the entry's
 * FeedState.Item subtype and resolves its ids through the system. When the subtype differs, the
 * accessor returns null or an empty list.
 */
package com.obdavex.connect.features.feed.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.announcements.graph.Announcement
import com.obdavex.connect.features.event_details.graph.Event
import com.obdavex.connect.features.feed.state.FeedState
import com.obdavex.connect.features.post_details.graph.Post

class Item internal constructor(
  private val type: FeedState.Item,
  private val system: ConnectSystem,
) {
  val asPost: Post? get() {
    return if (type is FeedState.Item.Post) {
      system.post(type.id)
    } else {
      null
    }
  }

  val asEvent: Event? get() {
    return if (type is FeedState.Item.Event) {
      system.event(type.id)
    } else {
      null
    }
  }

  val asAnnouncementsSection: List<Announcement> get() {
    return if (type is FeedState.Item.AnnouncementsSection) {
      // Ids are resolved in order, so ids [a, b] give two announcements in that order.
      type.ids.map { system.announcement(it) }
    } else {
      emptyList()
    }
  }
}
