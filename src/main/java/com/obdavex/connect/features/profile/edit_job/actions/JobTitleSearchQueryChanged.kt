/*
 * Action that EditJobTitlePresenter dispatches with each new search query string.
 */
package com.obdavex.connect.features.profile.edit_job.actions

import com.obdavex.connect.core.base.ReduxAction

class JobTitleSearchQueryChanged(val newQuery: String) : ReduxAction
