/*
 * Action holding the typed company text, dispatched by AddProfession.companyTextChanged.
 */
package com.obdavex.connect.features.profile.add_profession.actions

import com.obdavex.connect.core.base.ReduxAction

class ProfessionCompanyTextChanged(val newCompany: String) : ReduxAction
