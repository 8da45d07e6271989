/*
 * Shows network cards from a list that is diffed by discoverCirclesDiffer, the same callbacks the
 * feed differ uses to decide whether a whole discover-networks row changed. Each card's click is
 * wired to the item's open action.
 */
package com.obdavex.connect.features.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.feed.ui.FeedProps.FeedPropsItem.DiscoverNetworksItem.DiscoverNetworkItem
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged

class FeedDiscoverNetworksAdapter :
  ListAdapter<DiscoverNetworkItem, FeedDiscoverNetworksAdapter.FeedDiscoverCircleViewHolder>(
    discoverCirclesDiffer,
  ) {
  override fun onBindViewHolder(holder: FeedDiscoverCircleViewHolder, position: Int) =
    holder.bind(getItem(position))

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedDiscoverCircleViewHolder =
    FeedDiscoverCircleViewHolder(
      view = parent.inflate(R.layout.view_feed_circle_discover_item),
    )

  /**
   * Views are looked up on every bind, and the click action is replaced each time.
   */
  open class FeedDiscoverCircleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(props: DiscoverNetworkItem) {
      with(view) {
        findViewById<CardView>(R.id.circleImageCard).click(props.open)
        findViewById<ImageView>(R.id.circleImage).loadCropImage(props.networkImage)
        findViewById<TextView>(R.id.circleName).setTextIfChanged(props.networkName)
      }
    }
  }
}

/**
 * Cards match by id, and their content is compared by image and name only. A change that touches
 * only the open action therefore causes no rebind, and the holder keeps its earlier click action.
 */
val discoverCirclesDiffer = buildDiffer<DiscoverNetworkItem>(
  areItemsTheSame = { oldItem, newItem ->
    oldItem.id == newItem.id
  },
  areContentsTheSame = { oldItem, newItem ->
    oldItem.networkImage == newItem.networkImage &&
        oldItem.networkName == newItem.networkName
  },
)
