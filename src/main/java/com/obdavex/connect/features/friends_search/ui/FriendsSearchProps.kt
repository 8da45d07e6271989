/*
 * Bundles what the friends search screen renders: member rows, the paging cursor with its
 * load-more command, the query and the commands that change or clear it.
 */
package com.obdavex.connect.features.friends_search.ui

import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class FriendsSearchProps(
  val items: List<MemberPropsItem>,
  val nextCursor: String?,
  val loadMore: Command,
  val query: String?,
  val queryChanged: CommandWith<String>,
  val clearQuery: Command,
  val back: Command
)
