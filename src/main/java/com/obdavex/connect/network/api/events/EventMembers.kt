/*
 * Builds paged GraphQL queries for one event's accepted users and invited users, a query for its
 * invited networks, and the classes their replies are read into. The two user queries build their
 * arguments the same way and share the same edge/pageInfo shape, so the invited reply reuses the
 * accepted one's EventUsersResponse. Paging continues by passing a returned cursor back in.
 */
package com.obdavex.connect.network.api.events

import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.NetworkResponse
import com.obdavex.connect.network.api.PageInfoResponse

object EventMembers {

    /**
     * first is the page size. cursor and query are optional, and each adds its argument only when
     * non-null; e.g. first=20, cursor="c1", query=null gives acceptedUsers(first: 20, after:
     * "c1").
     */
    fun acceptedUsers(
        first: Int,
        cursor: String?,
        id: String?,
        query: String?
    ): String {
        // Backslashes are escaped before quotes; otherwise the backslash added in front of each
        // quote would be doubled again. For example, a"b becomes a\"b.
        val search = if (query == null) {
            ""
        } else {
            // Escape so the search text stays inside the GraphQL string literal
            val escaped = query.replace("\\", "\\\\").replace("\"", "\\\"")
            """, search: "$escaped""""
        }

        // The leading comma lets the argument be appended straight after first.
        val after = if (cursor == null) {
            ""
        } else {
            """, after: "$cursor""""
        }

        // The reply fills AcceptedMembersResponse: acceptedUsersCount is the total, while edges
        // hold only this page.
        return """
            query {
              event(id: "$id") {
                acceptedUsersCount
                acceptedUsers(first: $first$after$search) {
                edges {
                  cursor
                  node {
                    ${User.gqlSelectionSet}
                  }
                }
                pageInfo {
                  endCursor
                  startCursor
                  hasNextPage
                  hasPreviousPage
                }
              }
              }
              }
            """
    }

    /**
     * Same argument rules as acceptedUsers, but reads invitedUsers and invitedUsersCount and is
     * parsed into InvitedMembersResponse.
     */
    fun invitedUsers(
        first: Int,
        cursor: String?,
        id: String?,
        query: String?
    ): String {
        val search = if (query == null) {
            ""
        } else {
            // Escape so the search text stays inside the GraphQL string literal
            val escaped = query.replace("\\", "\\\\").replace("\"", "\\\"")
            """, search: "$escaped""""
        }

        val after = if (cursor == null) {
            ""
        } else {
            """, after: "$cursor""""
        }

        return """
            query {
              event(id: "$id") {
                invitedUsersCount
                invitedUsers(first: $first$after$search) {
                edges {
                  cursor
                  node {
                    ${User.gqlSelectionSet}
                  }
                }
                pageInfo {
                  endCursor
                  startCursor
                  hasNextPage
                  hasPreviousPage
                }
              }
              }
              }
            """
    }

    /**
     * Not paged: all invited networks are requested at once and read into InvitedNetworksResponse.
     */
    fun invitedNetworks(id: String?): String {
        return """
            query {
              event(id: "$id") {
                invitedNetworks {
                    ${Network.gqlSelectionSet}
                }
              }
            }
            """
    }

    class AcceptedMembersResponse(
        val event: EventWithAcceptedUsersResponse
  ) {

        class EventWithAcceptedUsersResponse(
            val acceptedUsers: EventUsersResponse,
            val acceptedUsersCount: Int,
    )

        class EventUsersResponse(
            val edges: List<EventUserResponse>,
            val pageInfo: PageInfoResponse
    ) {

            class EventUserResponse(
                val cursor: String?,
                val node: MemberResponse
      )
        }
    }

    class InvitedNetworksResponse(
        val event: EventWithInvitedNetworksResponse
    )

    class EventWithInvitedNetworksResponse(
        val invitedNetworks: List<NetworkResponse>
    )

    class InvitedMembersResponse(
        val event: EventWithInvitedUsersResponse
    )

    class EventWithInvitedUsersResponse(
        val invitedUsers: AcceptedMembersResponse.EventUsersResponse,
        val invitedUsersCount: Int,
    )
}
