/*
 * Holds the cursors and has-more flags of one page of a cursor-paged result. fields gives the
 * GraphQL selection for the same four names.
 */
package com.obdavex.connect.network.api

class PageInfoResponse(
  val endCursor: String?,
  val startCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
) {
  companion object {
    const val fields = """
          endCursor
          startCursor
          hasNextPage
          hasPreviousPage
        """
  }
}
