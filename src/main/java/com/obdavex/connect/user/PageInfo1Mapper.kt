/*
 * Maps an Apollo response reader to a PageInfo1 by passing the reader, unchanged, straight to the
 * PageInfo1 constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.PageInfo1

class PageInfo1Mapper : ResponseFieldMapper<PageInfo1> {
  override fun map(responseReader: ResponseReader): PageInfo1 = PageInfo1(responseReader)
}
