/*
 * Builds a GraphQL query text that pages through invites of one event and declares the Moshi
 * shapes its reply is parsed into. query() puts the page size, event id, optional cursor, optional
 * search text and friends flag into one searchInvites argument list. Response mirrors the returned
 * edges and pageInfo, and an edge cursor can be passed back as the next call's cursor.
 */
package com.obdavex.connect.network.api.events

import com.obdavex.connect.network.api.EventMember
import com.obdavex.connect.network.api.PageInfoResponse
import com.squareup.moshi.Json

object SearchEventMembers {

    fun query(
        eventId : String,
        isSearchingFriends: Boolean,
        cursor: String?,
        amount: Int,
        query: String? = null,
    ): String {
        // A null cursor drops the after argument, so the first page is requested; otherwise paging
        // continues after the given edge cursor.
        val cursorStr = if (cursor == null) "" else """, after: "${cursor}""""
        // Quotes and backslashes in the search text are escaped for the GraphQL string literal
        val querySearchStr = if (query != null) """, search: "${query.replace("\\", "\\\\").replace("\"", "\\\"")}"""" else ""
        val eventIdStr = """, id: "${eventId}""""

        return """
            {
              searchInvites(first: $amount$eventIdStr$cursorStr$querySearchStr${", isConnection: $isSearchingFriends"}) {
                edges {
                  cursor
                  node {
                    ${EventMember.fields}
                  }
                }
                pageInfo {
                  ${PageInfoResponse.fields}
                }
              }
            }
            """
    }

    class Response(val searchInvites: MembersResponse) {
        class MembersResponse(
            @Json(name = "edges") val membersItems: List<EdgeResponse>,
            val pageInfo: PageInfoResponse,
        )

        class EdgeResponse(
            val cursor: String,
            @Json(name = "node") val member: EventMember
        )
    }
}
