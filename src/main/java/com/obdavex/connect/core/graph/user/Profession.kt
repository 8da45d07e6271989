/*
 * Wraps one profession entry from a member response and turns edit, set-primary and remove
 * requests into dispatched actions.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.features.profile.add_profession.actions.AddProfessionOpened
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionRemoveCalled
import com.obdavex.connect.features.profile.add_profession.actions.ProfessionSetAsPrimaryCalled
import com.obdavex.connect.network.api.MemberResponse

class Profession(
  val profession: MemberResponse.ProfessionResponse,
  val system: ConnectSystem
) {

  val id: String get() = profession.id
  val jobTitle: MemberResponse.JobTitleResponse
    get() = profession.profession

  val company: String?
    get() = profession.company
  val isPrimary: Boolean
    get() = profession.primary

  fun edit() {
    val userId = id
    // The active flag is the inverse of isPrimary, so a primary profession opens with false.
    val active = !isPrimary
    val jobTitleInput = jobTitle
    val companyInput = company
    system.dispatch(AddProfessionOpened(userId, active, jobTitleInput, companyInput))
  }

  fun setAsPrimary() {
    // Requires a current user; the !! throws if user is null.
    val userId = system.currentUser.user!!.id
    system.dispatch(ProfessionSetAsPrimaryCalled(userId, id))
  }

  fun remove() {
    // Only the profession id is sent; no member id is attached.
    system.dispatch(ProfessionRemoveCalled(id))
  }
}
