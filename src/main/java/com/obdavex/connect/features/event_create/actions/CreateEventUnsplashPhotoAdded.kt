package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

/**
 * imageUrl is the Unsplash image confirmed for the new event.
 */
class CreateEventUnsplashPhotoAdded(val imageUrl: String) : ReduxAction
