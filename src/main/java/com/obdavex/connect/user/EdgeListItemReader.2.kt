package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each list element as an object through RefreshAppMainDataEdgeReader.
 */
private object RefreshAppMainDataEdgeListItemReader : Function1<ResponseReader.ListItemReader, RefreshAppMainDataQuery.Edge> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): RefreshAppMainDataQuery.Edge  {
    return reader.readObject(RefreshAppMainDataEdgeReader)
  }
}
