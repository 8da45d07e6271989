package com.obdavex.connect.network.api.user

/**
 * An object to hold classes and methods for GraphQL user reported mutations.
 *
 * @property Response An object that contains the mapped JSON response returned by the GraphQL endpoint.
 */
object ReportMember {


  /**
   * Maps to the response when a request is made to
   * the GraphQL mutation for user report.
   */
  class Response(val inappropriateUser: InappropriateUser) {
    class InappropriateUser(val id: String)
  }

  /**
   * Generates the GraphQL mutation for reports user.
   *
   * @param userId This is the id of the user which you are reporting.
   * @param reason This is the fixed reason/option from the app's list of reasons.
   * @return a String which represents the mutation call for the report.
   */

  fun mutation(userId: String, reason: String): String {
    // The reason becomes an unquoted enum literal. Spaces and hyphens turn into underscores and
    // the result is upper-cased, so "Fake profile" becomes FAKE_PROFILE.
    val updatedReason = reason.replace(" ", "_").replace("-", "_").uppercase()
    return """
                mutation {
                    inappropriateUser(entityId: "$userId", inappropriateReason: $updatedReason) {
                    id
                  }
                }
              """
  }
}
