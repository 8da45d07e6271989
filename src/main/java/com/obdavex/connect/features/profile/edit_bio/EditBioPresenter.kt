/*
 * Turns the current user's bio object into props for the bio-editing screen, wiring text changes,
 * save and back to commands; open() routes to that screen.
 */
package com.obdavex.connect.features.profile.edit_bio

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditBioPresenter(
  private val core: Core
) : BasePresenter<EditBioProps>(core) {

  override fun build(): EditBioProps {
    val bio = core.system.currentUser.bio
    return EditBioProps(
      isPersonal = bio.isPersonal(),
      bio = bio.currentBio,
      bioChanged = CommandWith(bio::bioChanged),
      save = Command(bio::save).takeIf { bio.canSave },
      isLoading = bio.isLoading(),
      back = Command(core::popCurrentScreen)
    )
  }

  fun open() {
    core.routingOperations.openEditBio()
  }
}
