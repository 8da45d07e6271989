/*
 * Builds job-title picker props from edit-profile state, adding one header row chosen by list and
 * query, and turns search edits and clears into dispatched actions.
 */
package com.obdavex.connect.features.profile.edit_job.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSearchQueryChanged
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSearchQueryCleared
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditJobTitlePresenter(val core: Core) : BasePresenter<EditJobTitleProps>(core) {

  override fun build(): EditJobTitleProps {
    val editJobTitle = core.system.editProfile.editJobTitle
    // Copied into a new mutable list so the header insert leaves the state's list as it is.
    val jobs = editJobTitle.jobs.toMutableList()

    // Empty list gets only a no-results row, whatever the query; otherwise a non-empty query puts
    // a filter header at index 0, and a null or empty one puts the all-jobs header there.
    if (jobs.isEmpty()) {
      jobs.add(EditJobTitleProps.JobTitleItem.HeaderNoResults())
    } else if (!editJobTitle.query.isNullOrEmpty() && jobs.isNotEmpty()) {
      jobs.add(0, EditJobTitleProps.JobTitleItem.HeaderFilter())
    } else if (editJobTitle.query.isNullOrEmpty()) {
      jobs.add(0, EditJobTitleProps.JobTitleItem.HeaderAllJobs())
    }

    return EditJobTitleProps(
      searchQuery = editJobTitle.query,
      searchQueryChanged = CommandWith { core.dispatch(JobTitleSearchQueryChanged(it)) },
      jobTitles = jobs,
      back = Command(core::popCurrentScreen),
      clearQuery = Command { core.dispatch(JobTitleSearchQueryCleared()) }
    )
  }
  fun open() {
    core.routingOperations.openEditJobTitle()
  }
}
