package com.obdavex.connect.network.api.user

import com.obdavex.connect.network.api.MemberResponse

/**
 * An object that contains GraphQL friend request mutation strings.
 *
 * @property AddResponse A class that maps to the JSON response returned
 * by the GraphQL add friend API.
 * @property RemoveResponse A class that maps to the JSON response returned
 * by the GraphQL remove friend API.
 * @property ApproveResponse A class that maps to the JSON response returned
 * by the GraphQL approve friend request API.
 * @property RejectResponse A class that maps to the JSON response returned
 * by the GraphQL reject friend request API.
 * @property CancelResponse A class that maps to the JSON response returned
 * by the GraphQL cancel friend request API.
 */
object FriendRequest {

  /**
   * Maps to the response when a request is made to
   * the GraphQL add friend API.
   */
  class AddResponse(val inviteToPrimary: MemberResponse)

  /**
   * Maps to the response when a request is made to
   * the GraphQL remove friend API.
   */
  class RemoveResponse(val removeFromPrimary: MemberResponse)

  /**
   * Maps to the response when a request is made to
   * the GraphQL approve friend request API.
   */
  class ApproveResponse(val approvePrimaryRequest: MemberResponse)

  /**
   * Maps to the response when a request is made to
   * the GraphQL reject friend request API.
   */
  class RejectResponse(val rejectPrimaryRequest: MemberResponse)

  /**
   * Maps to the response when a request is made to
   * the GraphQL cancel friend request API.
   */
  class CancelResponse(val cancelInviteToPrimary: MemberResponse)

  /**
   * Builds the GraphQL mutation for adding a friend.
   *
   * @param id The identifier for a user.
   * @return The GraphQL mutation for adding a friend.
   */
  fun add(id: String) = friendQuery("inviteToPrimary", id)

  /**
   * Builds the GraphQL mutation for removing a friend.
   *
   * @param id The identifier for a user.
   * @return The GraphQL mutation for removing a friend.
   */
  fun remove(id: String) = friendQuery("removeFromPrimary", id)

  /**
   * Builds the GraphQL mutation to approve a friend request.
   *
   * @param id The identifier for a user.
   * @return The GraphQL mutation for approving a friend request.
   */
  fun approveRequest(id: String) = friendQuery("approvePrimaryRequest", id)

  /**
   * Builds the GraphQL mutation to reject a friend request.
   *
   * @param id The identifier for a user.
   * @return The GraphQL mutation for rejecting a friend request.
   */
  fun rejectRequest(id: String) = friendQuery("rejectPrimaryRequest", id)

  /**
   * Builds the GraphQL mutation to cancel a friend request.
   *
   * @param id The identifier for a user.
   * @return The GraphQL mutation for canceling a friend request.
   */
  fun cancelRequest(id: String) = friendQuery("cancelInviteToPrimary", id)

  /**
   * Shared template for all five mutations. The field name is also the single property of the
   * matching response class. For example, add("42") sends inviteToPrimary(userId: "42") and the
   * result is read as AddResponse.inviteToPrimary. Each mutation selects the MemberQuery.BASIC
   * fields, so all five return the same member shape.
   */
  private fun friendQuery(friendQuery: String, id: String) = """
          mutation {
            $friendQuery(userId: "${id}") {
              ${MemberQuery.BASIC}
            }
          }
        """
}
