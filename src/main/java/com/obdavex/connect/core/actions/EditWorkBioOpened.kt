/*
 * Action carrying the work bio being edited, which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class EditWorkBioOpened(val currentBio: String?) : ReduxAction
