/*
 * Carries the job-title search screen's state and callbacks as one immutable value. Rows are a
 * sealed hierarchy that mixes selectable titles, each with its own select command, and data-free
 * header markers.
 */
package com.obdavex.connect.features.profile.edit_job.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditJobTitleProps(
    val searchQuery: String?,
    val searchQueryChanged: CommandWith<String>,
    val jobTitles: List<JobTitleItem>,
    val back: Command,
    val clearQuery: Command
) {
    sealed class JobTitleItem {
        class JobTitle(val job: String, val select: Command) : JobTitleItem()

        class HeaderAllJobs : JobTitleItem()
        class HeaderNoResults : JobTitleItem()
        class HeaderFilter : JobTitleItem()
    }
}
