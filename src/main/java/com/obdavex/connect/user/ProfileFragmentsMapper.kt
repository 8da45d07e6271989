/*
 * Maps a ResponseReader to Profile.Fragments through its companion invoke and returns it as Any,
 * so callers must cast.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.Profile.Fragments.invoke(responseReader)
  }
}
