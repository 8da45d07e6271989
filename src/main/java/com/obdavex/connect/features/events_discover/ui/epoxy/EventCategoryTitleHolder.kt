/*
 * Epoxy model for a category heading in the discover list. It shows a title and a see-all button
 * that is hidden whenever no openSeeAll command is set.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewEventCategoryTitleBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf

@EpoxyModelClass(layout = R.layout.view_event_category_title)
abstract class EventCategoryTitleHolder : EpoxyModelWithHolder<EventCategoryTitleHolder.Holder>() {

  /**
   * lateinit, so bind throws if the builder never sets a title.
   */
  @EpoxyAttribute lateinit var title: String
  @EpoxyAttribute var openSeeAll: Command? = null

  override fun bind(holder: Holder) {
    holder.withBinding {
      categoryTitle.setTextIfChanged(title)
      seeAllButton.click(openSeeAll)
      // Visibility follows the command, so a null command never leaves a dead button on screen.
      seeAllButton.visibleIf(openSeeAll != null)
    }
  }

  class Holder : BaseEpoxyHolder<ViewEventCategoryTitleBinding>() {
    override fun inflate(view: View) = ViewEventCategoryTitleBinding.bind(view)
  }
}
