/*
 * Builds the GraphQL mutation that flags a post as inappropriate, and Response mirrors the id it
 * returns.
 */
package com.obdavex.connect.network.api.feed

object ReportPost {
    fun mutation(postId: String, reason: String): String {
        // The reason is inserted unquoted as an enum literal, so "spam - bot" becomes
        // "SPAM___BOT".
        val formattedReason = reason.replace(" ", "_")
            .replace("-", "_").uppercase()
        // Escape characters that would break out of the quoted GraphQL string
        val escapedPostId = postId.replace("\\", "\\\\").replace("\"", "\\\"")
        return """
                mutation {
                    inappropriatePost(entityId: "$escapedPostId", inappropriateReason: $formattedReason) {
                    id
                  }
                }
              """
    }

    class Response(val inappropriatePost: InappropriatePostResponse) {
        class InappropriatePostResponse(val id: String)
    }
}
