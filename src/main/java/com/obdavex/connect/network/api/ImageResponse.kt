/*
 * Describes one image by id, URL, width and height, and can be copied from an ImageFragment.
 */
package com.obdavex.connect.network.api

import com.obdavex.connect.fragment.ImageFragment

class ImageResponse(
  val id: String,
  val url: String,
  val width: Int,
  val height: Int
) {
  internal constructor(fragment: ImageFragment) : this(
    fragment.id,
    fragment.url,
    fragment.width,
    fragment.height
  )
}
