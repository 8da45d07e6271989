/*
 * Action carrying a selected Unsplash image together with its author's name, nickname and profile
 * link.
 */
package com.obdavex.connect.features.event_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreateEventUnsplashPhotoSelected(
  val selectedImage: String,
  val authorName: String,
  val authorNickname: String,
  val authorProfileLink: String
) : ReduxAction
