/*
 * Redux action carrying the photo states to upload, listed in the order they are to be saved.
 */
package com.obdavex.connect.features.profile.edit_photo.actions

import com.obdavex.connect.core.base.ReduxAction
import com.obdavex.connect.features.profile.edit_photo.state.EditPhotoState

class EditPhotosUploading(val photos: List<EditPhotoState.PhotoState>) : ReduxAction
