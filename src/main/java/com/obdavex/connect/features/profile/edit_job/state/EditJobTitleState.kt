/*
 * Holds the job-title search query and custom title, and resets both to empty strings whenever a
 * JobTitleSelected action is reduced; other actions leave them unchanged.
 */
package com.obdavex.connect.features.profile.edit_job.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSelected

class EditJobTitleState(
  var query: String? = null,
  var customJobTitle: String? = null
): BaseState {

  override fun reduce(action: ReduxAction) {
    when(action) {
      is JobTitleSelected -> {
        query = ""
        customJobTitle = ""
      }
    }
  }
}
