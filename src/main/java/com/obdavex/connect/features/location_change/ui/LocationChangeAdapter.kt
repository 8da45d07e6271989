/*
 * Shows each network from LocationChangeProps as a row of the shared network item layout.
 * onCreateViewHolder inflates and binds that layout, and onBindViewHolder hands the item at the
 * given position to the holder's bind. The items list is replaced from outside, so whoever assigns
 * it must then notify the adapter.
 */
package com.obdavex.connect.features.location_change.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewNetworkItemBinding
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.toShortNumber
import com.obdavex.connect.utils.extensions.visibleIf

class LocationChangeAdapter(
  var items: List<LocationChangeProps.CountryNetworkPops>
) : RecyclerView.Adapter<LocationChangeAdapter.NetworkItemViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkItemViewHolder {
    val view = parent.inflate(R.layout.view_network_item)
    val binding = ViewNetworkItemBinding.bind(view)
    return NetworkItemViewHolder(binding)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: NetworkItemViewHolder, position: Int) {
    holder.bind(items[position])
  }

  class NetworkItemViewHolder(
    val binding: ViewNetworkItemBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(network: LocationChangeProps.CountryNetworkPops) {
      binding.apply {
        // The new-post counter and the new badge of the shared layout are always hidden here, so a
        // row shows only image, name and member count.
        networknewPostsCount.visibleIf(false)
        networkIsNew.visibleIf(false)
        networkImage.loadImage(network.image)
        networkTitle.setTextIfChanged(network.name)
        // The member count, shortened by toShortNumber, is put into a string resource and written
        // to the networkLastUpdatedAt view.
        networkLastUpdatedAt.setTextIfChanged(
          root.context.getString(
            R.string.onboarding_network_members_amount,
            network.membersAmount.toShortNumber()
          )
        )
      }
    }
  }
}
