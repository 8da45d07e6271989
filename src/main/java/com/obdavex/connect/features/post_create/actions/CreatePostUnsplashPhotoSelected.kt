/*
 * A ReduxAction that carries a chosen Unsplash image together with its author's name, nickname and
 * profile link, all as non-null strings.
 */
package com.obdavex.connect.features.post_create.actions

import com.obdavex.connect.core.base.ReduxAction

class CreatePostUnsplashPhotoSelected(
  val selectedImage: String,
  val authorName: String,
  val authorNickname: String,
  val authorProfileLink: String
) : ReduxAction
