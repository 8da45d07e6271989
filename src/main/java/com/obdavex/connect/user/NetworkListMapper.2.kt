/*
 * Maps a ResponseReader to a NetworkList through its companion invoke; the result is typed Any, so
 * callers must cast.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RefreshAppMainDataNetworkListMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return RefreshAppMainDataQuery.NetworkList.invoke(responseReader)
  }
}
