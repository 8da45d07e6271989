/*
 * Maps a ResponseReader to Job.Fragments through its companion invoke and returns it as Any, so
 * callers must cast.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JobFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.Job.Fragments.invoke(responseReader)
  }
}
