/*
 * Recycler adapter that inflates a big event card for each item and gives every holder the same
 * square image size, worked out once from the screen width and a fixed dp padding sum. The item
 * list is a public mutable property read by getItemCount and onBindViewHolder, so whoever replaces
 * it must also notify the adapter.
 */
package com.obdavex.connect.features.events_my.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.features.events_discover.ui.DiscoverEventsProps.DiscoverEventItem
import com.obdavex.connect.utils.extensions.calculateScreenWidthIncludingPadding
import com.obdavex.connect.utils.extensions.inflate

private const val ITEM_PADDING_DP = 10
/**
 * Sums to 2 * 10 + 35 = 55 dp, which is padding on both sides plus the peek width; the 35 is a
 * literal, so it does not follow PADDING_FOR_PEEKING_NEXT_ITEM.
 */
private const val ITEM_PADDING_SUM_DP = 2 * ITEM_PADDING_DP + 35

// to show end of next item to know there is sth else
private const val PADDING_FOR_PEEKING_NEXT_ITEM = 35

class HorizontalEventsAdapter(
  context: Context,
  var items: List<DiscoverEventItem> = listOf()
) : RecyclerView.Adapter<HorizontalEventsAdapter.EventViewHolder>() {

  /**
   * Computed once at construction from the given context, so a later screen size change needs a
   * new adapter.
   */
  private val eventImageWidth = calculateScreenWidthIncludingPadding(
      context,
      ITEM_PADDING_SUM_DP
  )

  /**
   * Height equals width, which keeps the card image square.
   */
  private val eventImageHeight = eventImageWidth

  class EventViewHolder(
    val view: View,
    private val imageHeight: Int,
    private val imageWidth: Int
  ) : RecyclerView.ViewHolder(view) {

    fun bind(props: DiscoverEventItem) {
      // add binding code here
    }
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
    val view = parent.inflate(R.layout.view_event_big_card_item)
    // The holder takes height before width.
    return EventViewHolder(view, eventImageHeight, eventImageWidth)
  }

  override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
    holder.bind(items[position])
  }
}
