/*
 * Reads one GetAppVersionFeature element of a response list.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.GetAppVersionFeature

internal object GetAppVersionFeatureListReader : Function1<ListItemReader, GetAppVersionFeature> {
  override fun invoke(reader: ListItemReader): GetAppVersionFeature {
    // let hands GetAppVersionFeatureObjectReader to readObject, so the element is read as a nested
    // object by that reader.
    return GetAppVersionFeatureObjectReader.let(reader::readObject)
  }
}
