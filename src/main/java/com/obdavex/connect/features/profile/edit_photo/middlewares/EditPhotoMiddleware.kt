/*
 * Turns edit-photo actions into side effects: opening the screen, starting an upload, and closing
 * the screen once an upload succeeds. A successful upload dispatches EditPhotosUploaded with the
 * returned value, and that action then pops the screen.
 */
package com.obdavex.connect.features.profile.edit_photo.middlewares

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.core.base.ReduxMiddleware
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosOpened
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosUploaded
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosUploading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditPhotoMiddleware(val core: Core) : ReduxMiddleware() {

  override fun apply(action: ReduxAction) {
    when (action) {
      is EditPhotosOpened -> core.routingOperations.openEditPhotos()
      is EditPhotosUploading -> uploadPhotos(action)
      is EditPhotosUploaded -> core.popCurrentScreen()
    }
  }

  private fun uploadPhotos(action: EditPhotosUploading) {
    // The request runs on the IO dispatcher. Any result other than Data goes to handleErrors, and
    // nothing is dispatched, so the screen stays open.
    launch(Dispatchers.IO) {
      when (val result = core.networkOperations.updateCurrentUserPhotos(action.photos)) {
        is NetworkOperations.Result.Data -> core.dispatch(EditPhotosUploaded(result.value))
        else -> core.handleErrors(result)
      }
    }
  }
}
