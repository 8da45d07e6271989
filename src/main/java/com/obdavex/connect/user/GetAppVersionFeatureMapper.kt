/*
 * Maps a ResponseReader to a GetAppVersionFeature through its companion invoke; the result is
 * typed Any, so callers must cast it.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetAppVersionFeatureMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.GetAppVersionFeature.invoke(responseReader)
  }
}
