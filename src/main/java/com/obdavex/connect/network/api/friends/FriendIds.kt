/*
 * Builds a fixed GraphQL query for at most 1000 entries of the primary connection, each giving
 * only auth0UserId, and nests the Response classes in the reply's order: primary, edges, node,
 * auth0UserId.
 */
package com.obdavex.connect.network.api.friends

object FriendIds {

    fun query(): String {
        return """
           {
              primary(first: 1000) {
                edges {
                  node {
                    auth0UserId
                  }
                }
              }
           } 
        """
    }

    class Response(val primary: FriendIdsResponse) {

        class FriendIdsResponse(val edges: List<FriendItemResponse>) {

            class FriendItemResponse (
                val node: FriendIdResponse
            ) {
                class FriendIdResponse(
                    val auth0UserId: String
                )
            }
        }
    }
}
