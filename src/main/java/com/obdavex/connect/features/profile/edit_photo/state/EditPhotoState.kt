/*
 * Holds the edit-photo screen's state and changes it in place as each action reaches reduce. The
 * photos map keys each PhotoState by id, and each PhotoState holds a remote url or a local file
 * path. The photosOrder list keeps the display order of those same ids. The add, remove and open
 * branches update the map and the list together so that they stay in step.
 */
package com.obdavex.connect.features.profile.edit_photo.state

import com.obdavex.connect.core.actions.NetworkRequestFailed
import com.obdavex.connect.core.base.BaseState
import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotoAdded
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotoRemoved
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosOpened
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosReordered
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosUploaded
import com.obdavex.connect.features.profile.edit_photo.actions.EditPhotosUploading

class EditPhotoState(
  val photos: MutableMap<String, PhotoState> = mutableMapOf(),
  var photosOrder: MutableList<String> = mutableListOf(),
  var isUploadingPhotos: Boolean = false
) : BaseState {


  override fun reduce(action: ReduxAction) {
    when (action) {
      is NetworkRequestFailed -> isUploadingPhotos = false

      is EditPhotosUploading -> isUploadingPhotos = true

      is EditPhotosUploaded -> isUploadingPhotos = false

      is EditPhotoRemoved -> {
        photosOrder.remove(action.photoId)
        photos.remove(action.photoId)
      }

      is EditPhotoAdded -> {
        // A locally added photo has no server id, so its key is the action's hash code as a
        // string, and its PhotoState carries only the file path.
        val id = action.hashCode().toString()
        photos[id] = PhotoState(id, null, action.filePath)
        photosOrder.add(id)
      }

      is EditPhotosOpened -> {
        // Opening clears all state, then rebuilds the map and the order from the action's images
        // in their given order, each with a url and no file path.
        isUploadingPhotos = false
        photos.clear()
        photosOrder.clear()

        action.images.forEach {
          photos[it.id] = PhotoState(
            id = it.id,
            url =  it.url,
            filePath = null
          )
          photosOrder.add(it.id)
        }
      }

      is EditPhotosReordered -> {
        // Only the order list is replaced, with a mutable copy of newOrder; the photos map is left
        // as it was.
        photosOrder = action.newOrder.toMutableList()
      }
    }
  }

  class PhotoState(
    val id: String,
    val url: String? = null,
    val filePath: String? = null
  )
}
