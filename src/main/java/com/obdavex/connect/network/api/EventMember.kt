/*
 * Pairs an event member's id and status with their user details.
 */
package com.obdavex.connect.network.api

class EventMember(
  val id: String?,
  val status: String?,
  val user: MemberResponse
) {
  companion object {
    const val fields = EVENT_USER_QUERY
  }
}
