/*
 * Action carrying the edited bio text, which may be null.
 */
package com.obdavex.connect.core.actions

import com.obdavex.connect.core.base.ReduxAction

class EditBioChanged(val newBio: String?) : ReduxAction
