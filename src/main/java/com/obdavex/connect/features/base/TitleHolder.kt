/*
 * Epoxy model that shows a single title string in the titleText view of the view_title layout.
 */
package com.obdavex.connect.features.base

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewTitleBinding
import com.obdavex.connect.utils.extensions.setTextIfChanged

@EpoxyModelClass(layout = R.layout.view_title)
abstract class TitleHolder : EpoxyModelWithHolder<TitleHolder.Holder>() {
  /**
   * Must be set before bind runs, or reading this lateinit property throws.
   */
  @EpoxyAttribute lateinit var title: String;

  override fun bind(holder: Holder) {
    // Skipped when the binding is null.
    holder.binding?.titleText?.setTextIfChanged(title)
  }

  class Holder : BaseEpoxyHolder<ViewTitleBinding>() {
    override fun inflate(view: View): ViewTitleBinding {
      return ViewTitleBinding.bind(view)
    }
  }
}
