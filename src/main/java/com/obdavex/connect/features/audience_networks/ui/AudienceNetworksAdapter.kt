/*
 * Shows network rows in a RecyclerView through a ListAdapter, whose differ decides which rows
 * rebind when a new list is submitted. Each view holder binds one row's props: the selection
 * marker, the cropped image, the name, and a click that runs that row's choose command.
 */
package com.obdavex.connect.features.audience_networks.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import kotlinx.android.synthetic.main.view_audience_item.view.*

private val audienceNetworksDiffer =
    buildDiffer<AudienceNetworksProps.NetworkPropsItem>(
        { first, second -> first.id == second.id },
        { first, second -> first.image == second.image &&
          first.name == second.name &&
          first.isSelected == second.isSelected
        }
    )

/**
 * Rows count as the same item when their ids match. Their contents count as equal when image, name
 * and selection state all match.
 */
class AudienceNetworksAdapter : ListAdapter<AudienceNetworksProps.NetworkPropsItem,
  AudienceNetworksAdapter.NetworkViewHolder>(audienceNetworksDiffer) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      NetworkViewHolder(parent.inflate(R.layout.view_audience_item))

  override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
    // getItem reads from the last list the differ applied, so the position follows the submitted
    // order.
    holder.bind(getItem(position))
  }

  // Holders are reused across positions, so bind sets every view from the props, including the
  // click command, to keep a recycled row from showing an earlier network's state.
  class NetworkViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(props: AudienceNetworksProps.NetworkPropsItem) {
      view.isSelectedImage.visibleIf(props.isSelected)

      view.audienceImage.loadCropImage(props.image)
      view.audienceName.setTextIfChanged(props.name)

      view.click(props.choose)
    }
  }
}
