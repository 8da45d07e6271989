/*
 * Read-only values the fragment renders, built by the presenter from network info.
 */
package com.obdavex.connect.features.network_info.ui

import com.obdavex.connect.utils.Command

class NetworkInfoProps (
  val networkTitle: String,
  val networkDescription: String?,
  val membersAvatars: List<String?>,
  val seeAll: Command,
  val membersAmount: Int,
  val close: Command
)
