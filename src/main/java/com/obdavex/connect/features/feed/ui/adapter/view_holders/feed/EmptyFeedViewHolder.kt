/*
 * Holds the empty-feed row's view with no binding or state.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.feed

import android.view.View
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter

class EmptyFeedViewHolder(private val view: View) : FeedAdapter.FeedViewHolder(view)
