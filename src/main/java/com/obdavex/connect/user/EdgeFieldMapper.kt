/*
 * Wraps Edge's reader-based invoke in a ResponseFieldMapper, so Apollo can build Edge values while
 * parsing.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Edge

class EdgeFieldMapper : ResponseFieldMapper<Edge?> {
  override fun map(responseReader: ResponseReader): Edge? = Edge.invoke(responseReader)
}
