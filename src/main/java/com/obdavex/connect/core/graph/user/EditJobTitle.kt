/*
 * Builds the job-title choices from the main state, filtered by the query held in member state.
 * Each choice carries a command bound to its title. jobTitleSelected pops the screen and
 * dispatches that title.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSelected
import com.obdavex.connect.features.profile.edit_job.ui.EditJobTitleProps
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.utils.CommandWith

class EditJobTitle(val system: ConnectSystem) {
  val query: String? get() = system.state.members.editJobTitleQuery()
  val customJobTitle: String get() = system.state.members.editJobCustomTitle().orEmpty()

  val jobs: List<EditJobTitleProps.JobTitleItem>
    get() {
      // Case-insensitive match of job titles against the current query
      val list = system.state.main.jobTitles().filter {
        // A null query becomes "", which every name contains, so all titles are listed. For
        // example, "dev" matches "Developer".
        it.name.contains(query ?: "", true)
      }

      // Each item pairs the title's name with a CommandWith over jobTitleSelected, bound to that
      // title response.
      return list.map { EditJobTitleProps.JobTitleItem.JobTitle(it.name, CommandWith(::jobTitleSelected).bind(it)) }
    }

  fun jobTitleSelected(jobTitle: MemberResponse.JobTitleResponse) {
    // The screen is popped before the selection is dispatched.
    system.core.popCurrentScreen()
    system.dispatch(JobTitleSelected(jobTitle))
  }
}
