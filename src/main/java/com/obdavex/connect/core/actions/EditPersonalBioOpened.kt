/*
 * Action carrying the personal bio being edited, which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class EditPersonalBioOpened(val currentBio: String?) : ReduxAction
