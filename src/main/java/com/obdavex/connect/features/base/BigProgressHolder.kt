/*
 * Declares an Epoxy model for the view_big_progress layout with no attributes, so nothing is
 * bound; its holder only wraps the inflated view in ViewBigProgressBinding.
 */
package com.obdavex.connect.features.base

import android.view.View
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewBigProgressBinding

@EpoxyModelClass(layout = R.layout.view_big_progress)
abstract class BigProgressHolder : EpoxyModelWithHolder<BigProgressHolder.Holder>() {
  class Holder : BaseEpoxyHolder<ViewBigProgressBinding>() {
    override fun inflate(view: View): ViewBigProgressBinding {
      return ViewBigProgressBinding.bind(view)
    }
  }
}
