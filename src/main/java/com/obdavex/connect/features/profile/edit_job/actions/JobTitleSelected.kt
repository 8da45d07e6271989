/*
 * Action carrying a single network job title response for reducers to apply.
 */
package com.obdavex.connect.features.profile.edit_job.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.network.api.MemberResponse

class JobTitleSelected(val jobTitle: MemberResponse.JobTitleResponse) : ReduxAction
