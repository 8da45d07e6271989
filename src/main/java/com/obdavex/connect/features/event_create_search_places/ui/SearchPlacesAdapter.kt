/*
 * Shows place rows in a RecyclerView by inflating one view_search_places_item per row and filling
 * its name and address from PlaceProps. A row's click runs that place's own choose command. The
 * items list is a public var, so a caller may swap it, but the rows redraw only after the caller
 * also notifies the adapter.
 */
package com.obdavex.connect.features.event_create_search_places.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import kotlinx.android.synthetic.main.view_search_places_item.view.*

class SearchPlacesAdapter(
  var items: List<SearchPlacesProps.PlaceProps>
) : RecyclerView.Adapter<SearchPlacesAdapter.PlaceViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = PlaceViewHolder(parent.inflate(R.layout.view_search_places_item))

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(
    holder: PlaceViewHolder,
    position: Int
  ) {
    holder.bind(items[position])
  }

  class PlaceViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(place: SearchPlacesProps.PlaceProps) {
      view.container.click(place.choose)
      view.name.setTextWithPrefetch(place.name)
      view.address.setTextWithPrefetch(place.address)
    }
  }
}
