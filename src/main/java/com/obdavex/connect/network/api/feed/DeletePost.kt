/*
 * Builds a GraphQL mutation that deletes one post by id, and a response type that returns only
 * that post's id.
 */
package com.obdavex.connect.network.api.feed

object DeletePost {
  fun mutation(id: String) = """
                mutation {
                    deletePost(id: "$id") {
                    id
                  }
                }
              """

  class Response(
    val deletePost: DeletePostResponse
  ) {
    class DeletePostResponse(
      val id: String
    )
  }
}
