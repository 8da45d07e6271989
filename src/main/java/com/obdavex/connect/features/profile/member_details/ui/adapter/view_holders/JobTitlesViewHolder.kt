/*
 * Binds the job-titles section: the list adapter is attached to the recycler once, and each bind
 * feeds it props.items. An empty list shows the add-job-title control and hides the recycler.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import com.obdavex.connect.databinding.ViewProfileJobsSectionBinding
import com.obdavex.connect.features.profile.member_details.ui.JobTitlesAdapter
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf

class JobTitlesViewHolder(val view: ViewProfileJobsSectionBinding) : ProfileDataViewHolder(
  view.root
) {

  val adapter = JobTitlesAdapter()

  fun bind(props: MemberDetailsProps.ProfileDataProps.JobTitles) {

    view.jobTitlesRecycler.let { recycler ->
      if (recycler.adapter == null) {
        recycler.adapter = adapter
      }
    }

    // These two views are never both visible: an empty list shows only the add control, and any
    // items show only the recycler.
    view.addJobTitles.visibleIf(props.items.isEmpty())
    view.jobTitlesRecycler.visibleIf(props.items.isNotEmpty())

    view.addJobTitles.click(props.addJobTitle)

    adapter.submitList(props.items)
  }
}
