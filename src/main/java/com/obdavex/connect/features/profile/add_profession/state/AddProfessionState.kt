/*
 * Holds the fields of the profession being added or edited, and changes them in place as actions
 * arrive; reduce ignores any action type not matched here.
 */
package com.obdavex.connect.features.profile.add_profession.state

import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.add_profession.actions.AddProfessionOpened
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionCompanyTextChanged
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSetAsPrimaryChanged
import com.obdavex.connect.features.profile.edit_job.actions.JobTitleSelected
import com.obdavex.connect.network.api.MemberResponse

class AddProfessionState(
    var id: String? = null,
    var jobTitle: MemberResponse.JobTitleResponse? = null,
    var company: String? = null,
    var isSecondary: Boolean = false,
    var isSetAsPrimary: Boolean = false
) : BaseState {

    override fun reduce(action: ReduxAction) {
        when (action) {
            is JobTitleSelected -> this.jobTitle = action.jobTitle
            is ProfessionCompanyTextChanged -> this.company = action.newCompany
            is ProfessionSetAsPrimaryChanged -> this.isSetAsPrimary = action.isSetAsPrimary
            is AddProfessionOpened -> {
                // Opening the screen overwrites every field, so nothing from an earlier opening
                // survives; isSetAsPrimary is reset to false rather than taken from the action.
                this.id = action.id
                this.jobTitle = action.jobTitle
                this.company = action.company
                this.isSecondary = action.isSecondary
                this.isSetAsPrimary = false
            }
        }
    }
}
