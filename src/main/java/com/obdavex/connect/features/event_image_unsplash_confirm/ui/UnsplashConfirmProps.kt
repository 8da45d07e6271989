/*
 * Holds the author details, the image URL and three Command callbacks for an Unsplash image
 * confirmation screen. Each constructor argument is copied into a read-only property.
 */
package com.obdavex.connect.features.event_image_unsplash_confirm.ui

import com.obdavex.connect.utils.Command

class UnsplashConfirmProps(
  authorName: String,
  authorNickname: String,
  openAuthorProfile: Command,
  unsplashImageUrl: String,
  selectImage: Command,
  close: Command
) {
  val authorName = authorName
  val authorNickname = authorNickname
  val openAuthorProfile = openAuthorProfile
  val unsplashImageUrl = unsplashImageUrl
  val selectImage = selectImage
  val close = close
}
