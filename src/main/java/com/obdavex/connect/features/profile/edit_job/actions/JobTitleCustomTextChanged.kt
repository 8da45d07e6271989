/*
 * Action carrying a custom job title string for reducers to handle.
 */
package com.obdavex.connect.features.profile.edit_job.actions

import com.obdavex.connect.core.base.ReduxAction

class JobTitleCustomTextChanged(val customJobTitle: String) : ReduxAction
