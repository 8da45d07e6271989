/*
 * Reads one Industry element of a response list.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.obdavex.connect.user.RefreshAppMainDataQuery.Industry

internal object IndustryListReader : Function1<ListItemReader, Industry> {
  override fun invoke(reader: ListItemReader): Industry {
    // let hands IndustryObjectReader to readObject, so the element is read as a nested object by
    // that reader.
    return IndustryObjectReader.let(reader::readObject)
  }
}
