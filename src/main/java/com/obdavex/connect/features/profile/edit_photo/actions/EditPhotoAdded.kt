package com.obdavex.connect.features.profile.edit_photo.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * filePath is the compressed local image; the photo has no server id yet.
 */
class EditPhotoAdded(val filePath: String) : ReduxAction
