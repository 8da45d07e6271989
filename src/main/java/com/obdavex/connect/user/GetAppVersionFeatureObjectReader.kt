/*
 * Turns a ResponseReader into a GetAppVersionFeature and serves as the object reader that
 * GetAppVersionFeatureListReader passes to readObject.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.GetAppVersionFeature

internal object GetAppVersionFeatureObjectReader :
    Function1<ResponseReader, GetAppVersionFeature> {
  override fun invoke(reader: ResponseReader): GetAppVersionFeature {
    // All field reading happens in GetAppVersionFeature's invoke.
    return reader.run { GetAppVersionFeature.invoke(reader) }
  }
}
