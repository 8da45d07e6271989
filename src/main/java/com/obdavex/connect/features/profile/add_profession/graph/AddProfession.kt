/*
 * Reads the profession being edited from the current user's state and turns screen events into
 * dispatched actions. Save and update build their actions from whatever the state holds at the
 * moment of the call, so edits must already have reached the state.
 */
package com.obdavex.connect.features.profile.add_profession.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionCompanyTextChanged
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionJobTitleChangeCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSaveCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSetAsPrimaryChanged
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionUpdateCalled
import com.obdavex.connect.network.api.MemberResponse

class AddProfession(val system: ConnectSystem) {

  /**
   * Each getter reads the current user's state anew on every call, with nothing cached.
   */
  fun getId(): String? = system.state.currentUser.professionId()

  fun getJobTitle(): MemberResponse.JobTitleResponse? = system.state.currentUser.professionJobTitle()

  fun getCompany(): String? = system.state.currentUser.professionCompany()

  fun isSecondary(): Boolean = system.state.currentUser.professionIsSecondary()

  fun isSetAsPrimary(): Boolean = system.state.currentUser.professionIsSetAsPrimary()

  fun editJobTitle() {
    system.dispatch(ProfessionJobTitleChangeCalled())
  }

  fun companyTextChanged(newCompany: String) {
    system.dispatch(ProfessionCompanyTextChanged(newCompany))
  }

  fun setAsPrimaryChanged(isPrimary: Boolean) {
    system.dispatch(ProfessionSetAsPrimaryChanged(isPrimary))
  }

  /**
   * Requires a job title in state; the !! throws NullPointerException if none is set. Company may
   * be null.
   */
  fun saveProfession() {
    system.dispatch(
      ProfessionSaveCalled(
        getJobTitle()!!,
        getCompany(),
        isSetAsPrimary()
      )
    )
  }

  /**
   * Needs both a profession id and a job title in state; either being null makes its !! throw.
   */
  fun updateProfession() {
    system.dispatch(
      ProfessionUpdateCalled(
        getId()!!,
        getJobTitle()!!,
        getCompany(),
        isSetAsPrimary()
      )
    )
  }
}
