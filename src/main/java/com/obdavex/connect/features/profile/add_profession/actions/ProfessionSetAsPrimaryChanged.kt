/*
 * Action with the primary toggle's new value, from AddProfession.setAsPrimaryChanged.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction

class ProfessionSetAsPrimaryChanged(val isSetAsPrimary: Boolean) : ReduxAction
