/*
 * Adapter that shows one item per entry in networks, each item holding a name, a see-all button
 * and its own nested list of members. onCreateViewHolder inflates the item layout, and
 * onBindViewHolder hands the entry at that position to the holder, which fills the views through
 * synthetic view lookups. The networks list is a public var read on every bind and count, so
 * replacing it needs an adapter notification before the screen reflects it.
 */
package com.obdavex.connect.features.members.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setOrUpdateAdapter
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.view.recycler.CustomSnapHelper
import kotlinx.android.synthetic.main.view_new_members_item.view.*

class NetworksWithNewMembersAdapter(
    var networks: List<MembersProps.MembersType.Loaded.MembersSectionItem.NewMembersNetworksProps>
) : RecyclerView.Adapter<NetworksWithNewMembersAdapter.NetworkWithNewMembersViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkWithNewMembersViewHolder {

    val holder = NetworkWithNewMembersViewHolder(parent.inflate(R.layout.view_new_members_item))

    // Attach the custom SnapHelper only when the recycler already has a fling listener.
    if (holder.view.newMembersRecycler.onFlingListener != null) {
      CustomSnapHelper().attachToRecyclerView(holder.view.newMembersRecycler)
    }

    return holder
  }

  override fun onBindViewHolder(holder: NetworkWithNewMembersViewHolder, position: Int) {
    holder.bind(networks[position])
  }

  override fun getItemCount(): Int = networks.size

  class NetworkWithNewMembersViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * with(view) lets networkName, seeAllNewMembers and newMembersRecycler resolve as synthetic
     * lookups on this item's view.
     */
    fun bind(network: MembersProps.MembersType.Loaded.MembersSectionItem.NewMembersNetworksProps) = with(view) {
      networkName.setTextIfChanged(network.networkName)

      seeAllNewMembers.click(network.seeAll)

      // When the lambda runs, it casts the recycler's current adapter to HorizontalMembersAdapter
      // and swaps in this network's people, so the cast throws if another adapter type is set.
      newMembersRecycler.setOrUpdateAdapter(HorizontalMembersAdapter(context, network.newPeople, network.seeAll)) { recyclerView ->
        (recyclerView.adapter as HorizontalMembersAdapter).members = network.newPeople
      }
    }
  }
}
