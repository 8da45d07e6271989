/*
 * Drives editing of the current user's personal or work bio. Opening seeds the edit state from the
 * user's bio. Edits are dispatched as actions, and the properties read them back from
 * system.state.members. Saving sends the edited text to the matching network update, then pops the
 * screen or passes the result to error handling.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.EditBioChanged
import com.obdavex.connect.core.actions.EditBioSaveLoading
import com.obdavex.connect.core.actions.EditPersonalBioOpened
import com.obdavex.connect.core.actions.EditWorkBioOpened
import com.obdavex.connect.core.actions.UserProfileUpdated
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations

class CurrentUserBio(
  private val user: User?,
  private val system: ConnectSystem
) {
  val currentBio: String? get() = system.state.members.currentEditBio()
  /**
   * Save is possible only when edited text exists and the state marks it changed, so a null bio
   * keeps this false.
   */
  val canSave: Boolean
    get() = system.state.members.currentEditBio() != null &&
        system.state.members.currentEditBioChanged()

  fun isPersonal(): Boolean = system.state.members.currentEditBioIsPersonal()
  fun isLoading(): Boolean = system.state.members.currentEditBioIsLoading()

  fun openPersonal() {
    system.core.editBioPresenter.open()
    // A null user seeds the editor with null.
    system.dispatch(EditPersonalBioOpened(user?.bio))
  }

  fun openWork() {
    system.core.editBioPresenter.open()
    system.dispatch(EditWorkBioOpened(user?.workBio))
  }

  fun bioChanged(newBio: String?) {
    system.dispatch(EditBioChanged(newBio))
  }

  suspend fun save() {
    system.dispatch(EditBioSaveLoading())

    // Loading is dispatched first. A null bio is sent as "" for the work bio but passed as null
    // for the personal bio.
    val result = if (!isPersonal()) {
      system.core.networkOperations.updateWorkBio(currentBio ?: "")
    } else {
      system.core.networkOperations.updateBio(currentBio)
    }
    // On success the returned profile is stored before the screen is popped. Any other result goes
    // to handleErrors, and the screen stays.
    if (result is NetworkOperations.Result.Data) {
      system.dispatch(UserProfileUpdated(result.value))
      system.core.popCurrentScreen()
    } else {
      system.core.handleErrors(result)
    }
  }
}
