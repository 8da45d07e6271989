/*
 * Maps a ResponseReader to Node.Fragments through the companion invoke and returns it as Any, so
 * the caller must cast it back.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RefreshAppMainDataNodeFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.Node.Fragments.invoke(responseReader)
  }
}
