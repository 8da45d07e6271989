/*
 * Payload-free action that EditJobTitlePresenter's clearQuery command dispatches.
 */
package com.obdavex.connect.features.profile.edit_job.actions

import com.obdavex.connect.core.base.ReduxAction

class JobTitleSearchQueryCleared: ReduxAction
