/*
 * Epoxy model for the no-location-permission view: bind wires its addLocation button to the
 * getLocationPermissions command.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewEventsNoLocationPermissionBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click

@EpoxyModelClass(layout = R.layout.view_events_no_location_permission)
abstract class AllowLocationHolder : EpoxyModelWithHolder<AllowLocationHolder.Holder>() {

  /**
   * Stays null unless the builder sets it; bind passes it to click unchanged.
   */
  @EpoxyAttribute var getLocationPermissions: Command? = null

  override fun bind(holder: Holder) {
    holder.withBinding {
      addLocation.click(getLocationPermissions)
    }
  }

  /**
   * Supplies the view binding for this layout, which bind reaches through withBinding.
   */
  class Holder : BaseEpoxyHolder<ViewEventsNoLocationPermissionBinding>() {
    override fun inflate(view: View) = ViewEventsNoLocationPermissionBinding.bind(view)
  }
}
