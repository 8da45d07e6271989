/*
 * Turns a ResponseReader into an AvailableNetworkType by calling the type's companion invoke;
 * AvailableNetworkTypeListItemReader hands this object to readObject for each element.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object AvailableNetworkTypeReader : Function1<ResponseReader, RefreshAppMainDataQuery.AvailableNetworkType> {
  override operator fun invoke(reader: ResponseReader): RefreshAppMainDataQuery.AvailableNetworkType  {
    return RefreshAppMainDataQuery.AvailableNetworkType.invoke(reader)
  }
}
