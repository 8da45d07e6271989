/*
 * Tracks which of a member's images is shown, keeping the index in member details and changing it
 * only through dispatched actions; a missing index reads as 0.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.MemberImagePositionChanged
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.network.api.MemberResponse

class UserImages(val userId: String, val system: ConnectSystem) {
  /**
   * Captured once at construction, which throws if the member is missing.
   */
  private val model: MemberResponse =
    system.state.members.member(userId) ?: error("Didn't expect no user in global state with id: $userId")
  val position: Int get() = system.state.members.memberDetails(userId)?.imagesPosition ?: 0
  val items: List<MemberResponse.UserImageResponse> get() = model.images

  fun swipeNext() {
    // Wraps around: with 3 images, position 2 goes to 0, and swipePrev from 0 goes to 2.
    system.dispatch(MemberImagePositionChanged(userId, if (position == items.lastIndex) 0 else position + 1))
  }

  fun swipePrev() {
    system.dispatch(MemberImagePositionChanged(userId, if (position == 0) items.lastIndex else position - 1))
  }

  fun positionChanged(newPosition: Int) {
    system.dispatch(MemberImagePositionChanged(userId, newPosition))
  }

}
