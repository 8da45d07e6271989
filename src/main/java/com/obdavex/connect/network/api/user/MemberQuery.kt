package com.obdavex.connect.network.api.user

import com.obdavex.connect.network.api.MEMBER_QUERY

/**
 * Member selection sets spliced into the hand-written user queries and mutations of this package.
 */
object MemberQuery {
  /**
   * The full member selection, the same as MEMBER_QUERY, without outer braces.
   */
  const val BASIC = MEMBER_QUERY
}
