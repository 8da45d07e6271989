/*
 * Builds a Job from a ResponseReader through the Job companion invoke, returned as Any for callers
 * to cast.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class JobMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.Job.invoke(responseReader)
  }
}
