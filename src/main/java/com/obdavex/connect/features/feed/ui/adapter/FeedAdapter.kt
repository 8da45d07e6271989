/*
 * Shows a mixed feed of posts, events, announcements, topics and placeholder rows in one
 * RecyclerView list. getItemViewType maps each FeedPropsItem subtype to an int id.
 * onCreateViewHolder turns that id into an inflated layout and its holder. onBindViewHolder casts
 * the holder and item back and hands over the constructor callbacks. Partial rebinds take a Bundle
 * payload for posts, or rebuild the list for announcements. The video flag is read from Firebase
 * Remote Config once per adapter.
 */
package com.obdavex.connect.features.feed.ui.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewFeedSearchTopicsBinding
import com.obdavex.connect.databinding.ViewFeedTopicEmptyBinding
import com.obdavex.connect.databinding.ViewFeedTopicItemBinding
import com.obdavex.connect.databinding.ViewPostItemBinding
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.AnnouncementPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.CreatePostItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.DiscoverNetworksItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.EventPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.FeedLoadingItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.PostPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicPropsItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicSearchEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicsEmptyItem
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.TopicsSearchItem
import com.obdavex.connect.features.feed.ui.adapter.view_holders.CreatePostViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.feed.AnnouncementViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.feed.DiscoverNetworksViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.feed.EmptyFeedViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.feed.EventViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.feed.LoadingFeedViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.feed.PostViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.topics.EmptyTopicSearchViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.topics.EmptyTopicsViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.topics.SearchTopicsViewHolder
import com.obdavex.connect.features.feed.ui.adapter.view_holders.topics.TopicViewHolder
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.extensions.inflate

/**
 * The callbacks are only passed on, never called here: disableRecyclerScroll and openLink reach
 * post and event holders, and collapseAppBar (possibly null) reaches the topic search holder.
 */
class FeedAdapter(
  val disableRecyclerScroll: (Boolean) -> Unit,
  val openLink: CommandWith<String>,
  val collapseAppBar: (() -> Unit)? = null

) : ListAdapter<FeedPropsItem, FeedAdapter.FeedViewHolder>(feedDiffer) {
  
  /**
   * These view type ids must stay distinct and match across all three when blocks. A new
   * FeedPropsItem subtype needs an id here and a branch in each block, or getItemViewType throws.
   */
  private val DISCOVER_NETWORKS = 0
  private val CREATE_POST = 1
  private val POST = 2
  private val EVENT = 3
  private val ANNOUNCEMENT = 4
  private val EMPTY_FEED = 5
  private val LOADING = 6
  private val TOPIC = 7
  private val EMPTY_TOPIC = 8
  private val SEARCH_TOPIC = 9
  private val SEARCH_TOPIC_EMPTY = 10
  /**
   * This is read once when the adapter is built, so a Remote Config value activated later takes
   * effect only for a new adapter.
   */
  private val isVideoEnabled = FirebaseRemoteConfig.getInstance().getBoolean("isVideoFeatureEnabled")
  
  /**
   * The id is chosen by the runtime subtype of the item, so a PostPropsItem at any position yields
   * 2. Any subtype without a branch throws IllegalStateException during layout.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is DiscoverNetworksItem -> DISCOVER_NETWORKS
      is CreatePostItem -> CREATE_POST
      is PostPropsItem -> POST
      is EventPropsItem -> EVENT
      is AnnouncementPropsItem -> ANNOUNCEMENT
      is FeedEmptyItem -> EMPTY_FEED
      is FeedLoadingItem -> LOADING
      is TopicPropsItem -> TOPIC
      is TopicsEmptyItem -> EMPTY_TOPIC
      is TopicsSearchItem -> SEARCH_TOPIC
      is TopicSearchEmptyItem -> SEARCH_TOPIC_EMPTY
      else -> error("Didn't expect another type of feed item in the adapter")
    }
  }
  
  /**
   * POST, TOPIC, EMPTY_TOPIC and SEARCH_TOPIC wrap the inflated view in a generated binding. The
   * other branches give the holder the raw view.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
    return when (viewType) {
      DISCOVER_NETWORKS -> {
        val view = parent.inflate(R.layout.view_feed_discover_networks)
        DiscoverNetworksViewHolder(view)
      }
      CREATE_POST -> {
        val view = parent.inflate(R.layout.view_create_post)
        CreatePostViewHolder(view)
      }
      
      POST -> PostViewHolder(ViewPostItemBinding.bind(parent.inflate(R.layout.view_post_item)))
      
      EVENT -> {
        val view = parent.inflate(R.layout.view_feed_event_item)
        EventViewHolder(view)
      }
      ANNOUNCEMENT -> {
        val view = parent.inflate(R.layout.view_announcement_section)
        AnnouncementViewHolder(view)
      }
      EMPTY_FEED -> {
        val view = parent.inflate(R.layout.view_empty_feed_section)
        EmptyFeedViewHolder(view)
      }
      LOADING -> {
        val view = parent.inflate(R.layout.view_feed_loading)
        LoadingFeedViewHolder(view)
      }
      
      TOPIC -> TopicViewHolder(ViewFeedTopicItemBinding.bind(parent.inflate(R.layout.view_feed_topic_item)))
      
      EMPTY_TOPIC -> EmptyTopicsViewHolder(ViewFeedTopicEmptyBinding.bind(parent.inflate(R.layout.view_feed_topic_empty)))
  
      SEARCH_TOPIC -> SearchTopicsViewHolder(ViewFeedSearchTopicsBinding.bind(parent.inflate(R.layout.view_feed_search_topics)))
      
      SEARCH_TOPIC_EMPTY -> {
        val view = parent.inflate(R.layout.view_search_empty_item)
        EmptyTopicSearchViewHolder(view)
      }

      else -> error("")
    }

  }

  /**
   * The casts hold because RecyclerView only hands this method a holder created for the same view
   * type as the item at the position. EMPTY_FEED and SEARCH_TOPIC_EMPTY have no branch, so their
   * holders keep their inflated layout as is.
   */
  override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
    when (getItemViewType(position)) {
      
      DISCOVER_NETWORKS -> (holder as DiscoverNetworksViewHolder).bind(getItem(position) as DiscoverNetworksItem)
      CREATE_POST -> (holder as CreatePostViewHolder).bind(getItem(position) as CreatePostItem)
      // Posts get the Remote Config video flag and the scroll toggle, which the holder can use to
      // stop list scrolling.
      POST -> (holder as PostViewHolder).bind((getItem(position) as PostPropsItem).value, isVideoEnabled, disableRecyclerScroll)
      EVENT -> (holder as EventViewHolder).bind((getItem(position) as EventPropsItem).value, openLink)
      ANNOUNCEMENT -> (holder as AnnouncementViewHolder).bind((getItem(position) as AnnouncementPropsItem).value)
      LOADING -> (holder as LoadingFeedViewHolder).bind((getItem(position) as FeedLoadingItem))
      TOPIC -> (holder as TopicViewHolder).bind((getItem(position) as TopicPropsItem))
      EMPTY_TOPIC -> (holder as EmptyTopicsViewHolder).bind((getItem(position) as TopicsEmptyItem))
      SEARCH_TOPIC -> (holder as SearchTopicsViewHolder).bind((getItem(position) as TopicsSearchItem), collapseAppBar)
    }
  }
  
  /**
   * With no payload, the inherited overload falls back to the full two-argument bind above.
   */
  override fun onBindViewHolder(holder: FeedViewHolder, position: Int, payloads: MutableList<Any>) {
    // With payloads, only the first one is read and only two view types react, so a payload for
    // any other type leaves the row unchanged.
    if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
    else
      // Partial update: the first payload is a Bundle describing the changed fields
      when (getItemViewType(position)) {
        // handlePartialBind gets both the change Bundle and the current full post, so it can
        // refresh just the listed fields from fresh data.
        POST -> (holder as PostViewHolder).binding.root.handlePartialBind(payloads[0] as Bundle, (getItem(position) as PostPropsItem).value, isVideoEnabled, disableRecyclerScroll)
        // Announcements ignore the payload content and rebuild their whole list from the current
        // item.
        ANNOUNCEMENT -> (holder as AnnouncementViewHolder).bindList((getItem(position) as AnnouncementPropsItem).value)
      }
  }
  
  /**
   * Shared base so ListAdapter can use one holder type for every row kind. It is open so each view
   * holder can extend it.
   */
  open class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view)
  
}

/**
 * These are public top-level values usable from any file in the module. Each must stay distinct so
 * that two changed fields do not share one key.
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
