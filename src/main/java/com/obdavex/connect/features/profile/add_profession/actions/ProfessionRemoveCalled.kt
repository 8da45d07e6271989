package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * id is the profession (job) to delete.
 */
class ProfessionRemoveCalled(val id: String) : ReduxAction
