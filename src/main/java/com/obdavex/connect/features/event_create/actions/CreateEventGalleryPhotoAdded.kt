/*
 * Action carrying the file path of a photo added from the gallery.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventGalleryPhotoAdded(val photoPath: String) : ReduxAction
