/*
 * Builds a Node from a ResponseReader through the Node companion invoke, returned as Any for
 * callers to cast.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RefreshAppMainDataNodeMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.Node.invoke(responseReader)
  }
}
