@file:JvmName("FeedAdapterKt")

package com.obdavex.connect.features.feed.ui.adapter

/**
 * Bundle keys that mark which fields changed in a partial-bind payload. Producer and reader must
 * use the same strings.
 */
const val COMMENTS_COUNT_CHANGED = "comments_count"
const val REACTION_CHANGED = "reaction"
const val TEXT_CHANGED = "text"
const val TOPIC_CHANGED = "topic_changed"
const val ANNOUNCEMENTS = "announcements"
const val TITLE_CHANGED = "title"
const val IMAGE_CHANGED = "image"
const val VIDEO_CHANGED = "video"
const val FEATURED_REACTIONS_CHANGED = "featured_reactions"
const val PIN_CHANGED = "pin_changed"
