/*
 * Declares an Epoxy model for the view_loading_more layout with no attributes to bind; its holder
 * only wraps the inflated view in ViewLoadingMoreBinding.
 */
package com.obdavex.connect.features.base

import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewLoadingMoreBinding

@EpoxyModelClass(layout = R.layout.view_loading_more)
abstract class ProgressHolder : EpoxyModelWithHolder<ProgressHolder.Holder>() {
  class Holder : BaseEpoxyHolder<ViewLoadingMoreBinding>() {
    override fun inflate(view: View): ViewLoadingMoreBinding {
      return ViewLoadingMoreBinding.bind(view)
    }
  }
}
