/*
 * Maps a ResponseReader to GetAppVersionFeature.Fragments through its companion invoke and returns
 * it as Any, so the caller must cast.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetAppVersionFeatureFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.GetAppVersionFeature.Fragments.invoke(responseReader)
  }
}
