/*
 * Redux action asking to drop the editor's photo with the given id.
 */
package com.obdavex.connect.features.profile.edit_photo.actions

import com.obdavex.connect.core.base.ReduxAction

class EditPhotoRemoved(val photoId: String) : ReduxAction
