/*
 * Gives read-only views of a member's mutual events, each re-read from that member's details entry
 * on every access, and fetches further pages over the network. loadMore sends the stored cursor,
 * then dispatches a loaded action on data, or a failure action followed by error handling for any
 * other result.
 */
package com.obdavex.connect.core.graph.user

import com.obdavex.connect.core.actions.MutualEventsFailedToLoad
import com.obdavex.connect.core.actions.MutualEventsLoaded
import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.event_details.graph.Event

class MutualEvents(private val userId: String, private val system: ConnectSystem) {
  private val memberDetails
    get() = system.core.readState.members.memberDetails(userId)
  val user: User
    get() = system.user(userId)
  val nextCursor: String?
    get() = memberDetails?.mutualEventsNextCursor
  val isLoading: Boolean
    get() = memberDetails?.isAdditionalInfoLoading ?: false
  val events: List<Event>
    get() = memberDetails?.mutualEventsIds?.map { system.event(it) } ?: emptyList()

  suspend fun loadMore() {
    // A missing details entry gives a null cursor, which is sent unchanged.
    val response = system.core.networkOperations.getMutualEvents(user.id, nextCursor)

    if (response is NetworkOperations.Result.Data) {
      system.core.dispatch(MutualEventsLoaded(userId, response.value))
    } else {
      system.core.dispatch(MutualEventsFailedToLoad(userId))
      system.core.handleErrors(response)
    }
  }

}
