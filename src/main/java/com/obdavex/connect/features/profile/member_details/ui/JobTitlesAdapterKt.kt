package com.obdavex.connect.features.profile.member_details.ui

import androidx.recyclerview.widget.DiffUtil
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.AddNewJobTitle
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.JobTitleProps
import com.obdavex.connect.utils.extensions.buildDiffer

/**
 * Two kinds of rows share one list. Job titles match by id, and the single add-new row matches
 * only another add-new row, so a job title never matches it.
 */
val jobTitlesDiffer: DiffUtil.ItemCallback<JobTitleItems> = buildDiffer<JobTitleItems>(
  areItemsTheSame = { oldItem, newItem ->
    if (oldItem is JobTitleProps && newItem is JobTitleProps) {
      oldItem.id == newItem.id
    } else {
      oldItem is AddNewJobTitle && newItem is AddNewJobTitle
    }
  },
  areContentsTheSame = { oldItem, newItem ->
    if (oldItem is JobTitleProps && newItem is JobTitleProps) {
      // Only id, company, name and the primary flag are compared, so a change to any of them
      // rebinds the row.
      oldItem.id == newItem.id &&
          oldItem.company == newItem.company &&
          oldItem.name == newItem.name &&
          oldItem.isPrimary == newItem.isPrimary
    } else {
      oldItem is AddNewJobTitle && newItem is AddNewJobTitle
    }
  }
)
