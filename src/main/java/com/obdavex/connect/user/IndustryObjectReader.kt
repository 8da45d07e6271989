/*
 * Turns a ResponseReader into an Industry and serves as the object reader that IndustryListReader
 * passes to readObject.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Industry

internal object IndustryObjectReader : Function1<ResponseReader, Industry> {
  override fun invoke(reader: ResponseReader): Industry {
    // Field reading is done by Industry's invoke.
    return reader.run { Industry.invoke(reader) }
  }
}
