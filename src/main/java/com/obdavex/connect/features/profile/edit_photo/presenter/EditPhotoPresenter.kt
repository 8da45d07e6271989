/*
 * Builds the edit-photo screen props from the current user's editPhoto state. Photos follow
 * photosOrder, and ids with no matching photo are skipped. Each photo becomes an Added entry with
 * a remove command bound to its id, and Empty entries fill the rest of the grid up to the
 * remote-config maximum.
 */
package com.obdavex.connect.features.profile.edit_photo.presenter

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.profile.edit_photo.ui.EditPhotoProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class EditPhotoPresenter(
  val core: Core
) : BasePresenter<EditPhotoProps>(core) {

  /**
   * Read once, when the presenter is created. The double is truncated, so 6.0 gives 6 slots.
   */
  private val maxPhotos = FirebaseRemoteConfig.getInstance()
      .getDouble("userProfileMaxPhotos").toInt()

  override fun build(): EditPhotoProps {
    val editPhoto = core.system.currentUser.editPhoto

    val photoList: MutableList<EditPhotoProps.PhotoProps> = editPhoto.photosOrder
        .mapNotNull { editPhoto.getPhoto(it) }
        .map {
          // A local file path takes priority over a URL, so a photo with both shows the local
          // file.
          if (it.filePath != null) {
            EditPhotoProps.PhotoProps.Added(
                it.id,
                EditPhotoProps.PhotoProps.Added.Photo.ByFile(it.filePath),
                CommandWith(editPhoto::removePhoto).bind(it.id)
            )
          } else if (it.url != null) {
            EditPhotoProps.PhotoProps.Added(
                it.id,
                EditPhotoProps.PhotoProps.Added.Photo.ByUrl(it.url),
                CommandWith(editPhoto::removePhoto).bind(it.id)
            )
          } else {
            throw IllegalStateException("Didn't expect photo without url or filepath")
          }
        }
        .toMutableList()

    // Pad the remaining slots up to maxPhotos with empty placeholders
    for (i in 0 until maxPhotos - photoList.size) {
      // With 2 photos and a maximum of 6, four Empty slots are added. With 7 photos and a maximum
      // of 6, the range is empty and nothing is added or dropped.
      photoList.add(EditPhotoProps.PhotoProps.Empty())
    }
    return EditPhotoProps(
        photos = photoList,
        addPhoto = CommandWith(editPhoto::addNewPhoto),
        photosReordered = CommandWith(editPhoto::photosReordered),
        isLoading = editPhoto.isUploading,
        close = Command(core::popCurrentScreen),
        save = Command(editPhoto::savePhotos)
    )
  }
}
