/*
 * Holds the state the member search screen renders, which is the paged results, the loading flag,
 * the current query, and commands for editing the query, clearing it and going back.
 */
package com.obdavex.connect.features.members_search.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

class SearchMembersProps(
  val searchPagination: PaginationData2<SearchMemberProps>,
  val isLoadingMore: Boolean,
  val query: String?,
  val queryChanged: CommandWith<String>,
  val clearQuery: Command,
  val back: Command
) {

  /**
   * Holds the data for one result card and the command that opens that member's profile.
   */
  class SearchMemberProps(
    val id: String,
    val avatar: String?,
    val auth0UserId: String,
    val fullName: String,
    val isFriend: Boolean,
    val profession: String?,
    val company: String?,
    val location: String?,
    val openProfile: Command
  )
}
