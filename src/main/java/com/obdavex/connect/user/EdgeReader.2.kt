/*
 * Parses an Edge from a ResponseReader through the Edge companion invoke;
 * RefreshAppMainDataEdgeListItemReader passes it to readObject for each list element.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

internal object RefreshAppMainDataEdgeReader : Function1<ResponseReader, RefreshAppMainDataQuery.Edge> {
  override operator fun invoke(reader: ResponseReader): RefreshAppMainDataQuery.Edge  {
    return RefreshAppMainDataQuery.Edge.invoke(reader)
  }
}
