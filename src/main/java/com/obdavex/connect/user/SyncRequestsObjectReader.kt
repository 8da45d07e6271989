/*
 * Turns a ResponseReader into a SyncRequests, in a function form usable as an Apollo object
 * reader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.SyncRequests

internal object SyncRequestsObjectReader : Function1<ResponseReader, SyncRequests> {
  override fun invoke(reader: ResponseReader): SyncRequests {
    // All field reading happens in SyncRequests' invoke.
    return reader.run { SyncRequests.invoke(reader) }
  }
}
