/*
 * Epoxy model for a section row showing a count, such as invited events. It swaps the number for a
 * progress indicator while loading and sends taps anywhere on the row to openSection.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewEventTypeSectionBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_event_type_section)
abstract class EventTypeSectionHolder : EpoxyModelWithHolder<EventTypeSectionHolder.Holder>() {

  @EpoxyAttribute var loading: Boolean = false
  @EpoxyAttribute var count: Int = 0
  @EpoxyAttribute var openSection: Command? = null

  override fun bind(holder: Holder) {
    holder.withBinding {
      // Exactly one of the count and its progress view is visible. The text is still set while
      // loading, so a count of 3 shows "3" as soon as loading turns false.
      invitedAmount.visibleIf(!loading)
      invitedAmountProgress.visibleIf(loading)
      invitedAmount.setTextIfChanged(count.toString())
      // The image, text and whole container all run the same command, so any tap on the row opens
      // the section.
      invitedImage.click(openSection)
      invitedText.click(openSection)
      container.click(openSection)
    }
  }

  class Holder : BaseEpoxyHolder<ViewEventTypeSectionBinding>() {
    override fun inflate(view: View) = ViewEventTypeSectionBinding.bind(view)
  }
}
