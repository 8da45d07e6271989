/*
 * Builds a PageInfo by passing the response reader to PageInfo's constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.PageInfo

internal object GetNewPeopleInNetworksPageInfoReader : (ResponseReader) -> PageInfo {
  override fun invoke(reader: ResponseReader) = PageInfo(reader)
}
