/*
 * A stateless singleton function that builds a PageInfo1 from the response reader it is given.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.PageInfo1

internal object NetworkListPageInfoReader : Function1<ResponseReader, PageInfo1> {
  override fun invoke(reader: ResponseReader) = PageInfo1(reader)
}
