/*
 * Redux action carrying the complete photo id sequence after a reorder.
 */
package com.obdavex.connect.features.profile.edit_photo.actions

import com.obdavex.connect.core.base.ReduxAction

class EditPhotosReordered(val newOrder: List<String>) : ReduxAction
