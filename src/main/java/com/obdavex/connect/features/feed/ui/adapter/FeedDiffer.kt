/*
 * Supplies the comparison callbacks a list differ uses to update feed rows in place: first whether
 * two rows are the same item, then whether their content changed, then which partial-update
 * payload to send. Rows with one fixed role (discover networks, create post, announcement, empty,
 * loading, topic search, topics empty) match any other row of the same kind. Posts and events
 * match by their value's id, and topics by their own id. A content check only runs on rows that
 * already matched, and a payload is built only when that check fails.
 */
package com.obdavex.connect.features.feed.ui.adapter

import android.os.Bundle
import com.obdavex.connect.data.EventProps
import com.obdavex.connect.features.feed.ui.FeedProps
import com.obdavex.connect.features.feed.ui.areContentsTheSame
import com.obdavex.connect.features.feed.ui.getChangePayload
import com.obdavex.connect.utils.extensions.buildDiffer

val feedDiffer = buildDiffer<FeedProps.FeedPropsItem>(
  areItemsTheSame = { oldItem, newItem ->
    when {
      // Any two rows of this kind count as one item, so the row keeps its position and view holder
      // across updates.
      oldItem is FeedProps.FeedPropsItem.DiscoverNetworksItem &&
          newItem is FeedProps.FeedPropsItem.DiscoverNetworksItem -> true

      oldItem is FeedProps.FeedPropsItem.CreatePostItem &&
          newItem is FeedProps.FeedPropsItem.CreatePostItem -> true

      // Two posts with the same value id are one item even if every other field differs; the
      // content check then decides whether the row is rebound.
      oldItem is FeedProps.FeedPropsItem.PostPropsItem &&
          newItem is FeedProps.FeedPropsItem.PostPropsItem -> oldItem.value.id == newItem.value.id

      oldItem is FeedProps.FeedPropsItem.EventPropsItem &&
          newItem is FeedProps.FeedPropsItem.EventPropsItem -> oldItem.value.id == newItem.value.id

      // The content check has no announcement branch and falls through to false, so a matched
      // announcement is rebound on every diff and gets the fixed payload built below.
      oldItem is FeedProps.FeedPropsItem.AnnouncementPropsItem &&
          newItem is FeedProps.FeedPropsItem.AnnouncementPropsItem -> true

      oldItem is FeedProps.FeedPropsItem.FeedEmptyItem &&
          newItem is FeedProps.FeedPropsItem.FeedEmptyItem -> true

      oldItem is FeedProps.FeedPropsItem.FeedLoadingItem &&
          newItem is FeedProps.FeedPropsItem.FeedLoadingItem -> true

      oldItem is FeedProps.FeedPropsItem.TopicsSearchItem &&
          newItem is FeedProps.FeedPropsItem.TopicsSearchItem -> true

      oldItem is FeedProps.FeedPropsItem.TopicsEmptyItem &&
          newItem is FeedProps.FeedPropsItem.TopicsEmptyItem -> true

      oldItem is FeedProps.FeedPropsItem.TopicPropsItem &&
          newItem is FeedProps.FeedPropsItem.TopicPropsItem -> oldItem.id == newItem.id

      else -> false
    }
  },
  areContentsTheSame = { oldItem, newItem ->
    when {
      // Only these four fields are compared, so a change to any other topic field leaves the row
      // as it is.
      oldItem is FeedProps.FeedPropsItem.TopicPropsItem &&
          newItem is FeedProps.FeedPropsItem.TopicPropsItem ->
        oldItem.name == newItem.name &&
            oldItem.posts == newItem.posts &&
            oldItem.lastUpdatedDate == newItem.lastUpdatedDate &&
            oldItem.avatarLastUpdatedBy == newItem.avatarLastUpdatedBy

      // Placeholder rows carry nothing to compare, so a matched pair never changes.
      oldItem is FeedProps.FeedPropsItem.TopicsSearchItem &&
          newItem is FeedProps.FeedPropsItem.TopicsSearchItem -> true

      oldItem is FeedProps.FeedPropsItem.TopicsEmptyItem &&
          newItem is FeedProps.FeedPropsItem.TopicsEmptyItem -> true

      oldItem is FeedProps.FeedPropsItem.FeedEmptyItem &&
          newItem is FeedProps.FeedPropsItem.FeedEmptyItem -> true

      oldItem is FeedProps.FeedPropsItem.FeedLoadingItem &&
          newItem is FeedProps.FeedPropsItem.FeedLoadingItem -> true

      // This row counts as unchanged while its cards, in order, are the same networks with the same
      // content by the cards' own differ.
      oldItem is FeedProps.FeedPropsItem.DiscoverNetworksItem &&
          newItem is FeedProps.FeedPropsItem.DiscoverNetworksItem ->
        oldItem.items.size == newItem.items.size && oldItem.items.zip(newItem.items).all { (old, new) ->
          discoverCirclesDiffer.areItemsTheSame(old, new) && discoverCirclesDiffer.areContentsTheSame(old, new)
        }

      // Only the avatar URL is compared for the create-post row.
      oldItem is FeedProps.FeedPropsItem.CreatePostItem &&
          newItem is FeedProps.FeedPropsItem.CreatePostItem ->
        oldItem.userImageUrl == newItem.userImageUrl

      // Content equality for posts is delegated to the post props' own comparison.
      oldItem is FeedProps.FeedPropsItem.PostPropsItem &&
          newItem is FeedProps.FeedPropsItem.PostPropsItem ->
        oldItem.value.areContentsTheSame(newItem.value)

      oldItem is FeedProps.FeedPropsItem.EventPropsItem &&
          newItem is FeedProps.FeedPropsItem.EventPropsItem -> with(oldItem.value) {
        // RSVP is compared by subtype only: two Going values match whatever they hold, and null
        // matches only null. So Pending becoming Going rebinds the row.
        image.url == newItem.value.image.url &&
            name == newItem.value.name &&
            hostAvatar == newItem.value.hostAvatar &&
            this.acceptedMembersAvatars == newItem.value.acceptedMembersAvatars &&
            this.isFriend == newItem.value.isFriend &&
            hostName == newItem.value.hostName &&
            this.date == newItem.value.date &&
            this.isStarted == newItem.value.isStarted &&
            this.locationName == newItem.value.locationName &&
            this.locationAddress == newItem.value.locationAddress &&
            this.respondedAmount == newItem.value.respondedAmount &&
            this.commentsCount == newItem.value.commentsCount &&
            (
                (rsvp == null && newItem.value.rsvp == null)
                    || (rsvp is EventProps.RSVP.Pending && newItem.value.rsvp is EventProps.RSVP.Pending)
                    || (rsvp is EventProps.RSVP.Going && newItem.value.rsvp is EventProps.RSVP.Going)
                    || (rsvp is EventProps.RSVP.NotGoing && newItem.value.rsvp is EventProps.RSVP.NotGoing)
                )
      }

      else -> false
    }
  },

  getChangePayload = { oldItem, newItem ->
    val changeSet = when {
      // A post's payload is whatever its own change-payload function returns, which may be an
      // empty bundle.
      oldItem is FeedProps.FeedPropsItem.PostPropsItem &&
          newItem is FeedProps.FeedPropsItem.PostPropsItem -> {
        oldItem.value.getChangePayload(newItem.value)
      }

      oldItem is FeedProps.FeedPropsItem.AnnouncementPropsItem &&
          newItem is FeedProps.FeedPropsItem.AnnouncementPropsItem -> {
        // Announcements always send this fixed key, so a bound holder can react to it without a
        // full rebind.
        Bundle().apply { putString("announcements", "pin") }
      }

      else -> {
        // Other kinds send an empty bundle, which is turned into null below.
        Bundle()
      }
    }

    if (changeSet.isEmpty) {
      // A null payload makes the adapter do a full bind instead of a partial update.
      null
    } else {
      changeSet
    }
  },
)
