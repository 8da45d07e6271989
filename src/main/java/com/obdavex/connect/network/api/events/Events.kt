/*
 * Builds the paged events feed query and the classes its reply is read into: each edge pairs a
 * cursor with an event, and pageInfo tells whether more pages remain.
 */
package com.obdavex.connect.network.api.events

import com.obdavex.connect.network.api.EventResponse
import com.obdavex.connect.network.api.PageInfoResponse

internal object Events {

  fun query(
    first: Int,
    cursor: String?
  ): String {
    // When a cursor is given, e.g. "e9", the query asks for events(first: N, after: "e9"), the
    // page after that cursor; a null cursor starts from the beginning.
    val after = if (cursor == null) {
      ""
    } else {
      """, after: "$cursor""""
    }

    val events = """
            query{
              events(first: $first$after) {
                edges {
                  cursor
                  node {
                    ${Event.gqlSelectionSet}
        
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
            """
    return events
  }

  class Response(
        val events: EventsResponse
    ) {
    class EventsResponse(
            val edges: List<EventsEdgesResponse>,
            val pageInfo: PageInfoResponse
        ) {
      class EventsEdgesResponse(
                val cursor: String?,
                val node: EventResponse
            )
    }
  }
}
