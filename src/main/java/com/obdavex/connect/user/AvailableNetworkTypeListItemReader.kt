/*
 * Parses one list element into an AvailableNetworkType by reading it as a nested object through
 * AvailableNetworkTypeReader.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

private object AvailableNetworkTypeListItemReader : Function1<ResponseReader.ListItemReader, RefreshAppMainDataQuery.AvailableNetworkType>
    {
  override operator fun invoke(reader: ResponseReader.ListItemReader): RefreshAppMainDataQuery.AvailableNetworkType  {
    return reader.readObject(AvailableNetworkTypeReader)
  }
}
