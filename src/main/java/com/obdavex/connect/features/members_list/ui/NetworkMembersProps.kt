/*
 * Holds the immutable values and callbacks the network members screen renders, with a nested row
 * model for each member.
 */
package com.obdavex.connect.features.members_list.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.PaginationData2

class NetworkMembersProps(
  val title: String,
  val membersPagination: PaginationData2<NetworkMember>,
  val isLoading: Boolean,
  val refresh: Command,
  val back: Command,
  val openSearch: Command
) {

  /**
   * Each row carries its own openProfile command, so a tap needs no id lookup.
   */
  class NetworkMember(
    val id: String,
    val avatar: String?,
    val auth0UserId: String,
    val fullName: String,
    val isFriend: Boolean,
    val additionalInfo: String?,
    val location: String?,
    val openProfile: Command
  )
}
