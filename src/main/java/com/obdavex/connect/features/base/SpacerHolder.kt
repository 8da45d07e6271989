/*
 * Epoxy model for a vertical gap whose height comes from its size attribute, plus a controller
 * helper that adds one with a new random id.
 */
package com.obdavex.connect.features.base

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewSpacerBinding

@EpoxyModelClass(layout = R.layout.view_spacer)
abstract class SpacerHolder : EpoxyModelWithHolder<SpacerHolder.Holder>() {
  @EpoxyAttribute var size: Int = 0

  override fun bind(holder: Holder) {
    // Height is in pixels; if the binding or its layout params are null, nothing changes.
    holder.binding?.spacer?.layoutParams?.height = size
  }

  class Holder : BaseEpoxyHolder<ViewSpacerBinding>() {
    override fun inflate(view: View): ViewSpacerBinding {
      return ViewSpacerBinding.bind(view)
    }
  }
}

fun EpoxyController.addSpacer(size: Int) {
  add(
      SpacerHolder_()
          .id("spacer${Math.random()}")
          .size(size)
  )
}
