/*
 * Holds one post video's id, duration, size, thumbnail and url, the six fields POST_VIDEO selects.
 */
package com.obdavex.connect.network.api

class VideoResponse(
  val id: String,
  val duration: Int,
  val height: Int,
  val width: Int,
  val thumbUrl: String,
  val url: String,
)
