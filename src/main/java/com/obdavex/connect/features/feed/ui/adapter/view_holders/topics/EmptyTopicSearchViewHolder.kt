/*
 * Holder for the empty topic search row; it binds nothing and only wraps the view.
 */
package com.obdavex.connect.features.feed.ui.adapter.view_holders.topics

import android.view.View
import com.obdavex.connect.features.feed.ui.adapter.FeedAdapter

class EmptyTopicSearchViewHolder(
    view: View
): FeedAdapter.FeedViewHolder(view)
