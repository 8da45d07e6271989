/*
 * Converts a NetworkFragment into a plain NetworkResponse. The secondary constructor copies each
 * field across, turns the optional image into an ImageResponse through imageResponse, and wraps
 * the network type name in NetworkTypeResponse.
 */
package com.obdavex.connect.network.api

import com.obdavex.connect.fragment.NetworkFragment

class NetworkResponse(
  val id: String,
  val description: String?,
  val image: ImageResponse?,
  val title: String,
  val usersCount: Int,
  val isSeen: Boolean,
  val newPostsCount: Int,
  val contentUpdatedAt: String?,
  val insertedAt: String,
  val usersAvatars: List<String>,
  val networkType: NetworkTypeResponse,
) {

  companion object {

    private fun imageResponse(image: NetworkFragment.Image?): ImageResponse? {
      // The elvis return yields null when the image, its fragments or its imageFragment is null,
      // so a network without an image keeps image null instead of failing.
      return ImageResponse(image?.fragments?.imageFragment ?: return null)
    }
  }

  /**
   * imageResponse sits in the companion because arguments to this(...) are evaluated before the
   * instance exists and cannot call instance members.
   */
  constructor(
    fragment: NetworkFragment
  ) : this(
      fragment.id,
      fragment.description,
      imageResponse(fragment.image),
      fragment.title,
      fragment.usersCount,
      fragment.isSeen,
      fragment.newPostsCount,
      fragment.contentUpdatedAt,
      fragment.insertedAt,
      fragment.usersAvatars,
      NetworkTypeResponse(fragment.networkType.name)
  )

  class NetworkTypeResponse(
    val name: String
  )
}
