/*
 * Lists the location-settings networks as rows, each showing a network name and a switch. The
 * adapter reads the networks list for both the row count and the position lookup, and the holder
 * binds one NetworkProps per row, wiring its toggle command to the switch.
 */
package com.obdavex.connect.features.members_nearby.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextWithPrefetch

/**
 * networks is a var, so the list can be replaced; count and binding both read its current value,
 * so every bound position must be inside that list.
 */
class NearbyMembersSettingsAdapter(
  var networks: List<NearbyMembersProps.LocationSettingsProps.NetworkProps>
) : RecyclerView.Adapter<NearbyMembersSettingsAdapter.NetworkViewHolder>() {

  class NetworkViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(network: NearbyMembersProps.LocationSettingsProps.NetworkProps) {
      view.findViewById<AppCompatTextView>(R.id.networkName).apply {
        setTextWithPrefetch(network.networkName)
      }
      view.findViewById<Switch>(R.id.mainSwitch).apply {
        isChecked = network.isOn
      }
      // A click listener is used instead of a checked-change listener, so setting isChecked above
      // never fires toggle; only user taps do.
      view.findViewById<Switch>(R.id.mainSwitch).apply {
        setOnClickListener { network.toggle.invoke() }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder =
      NetworkViewHolder(parent.inflate(R.layout.view_meet_settings_item))

  /**
   * An empty networks list gives zero rows, so no holder is ever bound.
   */
  override fun getItemCount(): Int = networks.size

  override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) =
      holder.bind(networks[position])
}
