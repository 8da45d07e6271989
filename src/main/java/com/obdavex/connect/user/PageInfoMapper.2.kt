/*
 * Maps an Apollo response reader to the query's PageInfo by passing the reader unchanged to
 * PageInfo's constructor.
 */
package com.obdavex.connect.user

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.user.GetNewPeopleInNetworksQuery.PageInfo

class GetNewPeopleInNetworksPageInfoMapper : ResponseFieldMapper<PageInfo> {
  override fun map(responseReader: ResponseReader): PageInfo = PageInfo(responseReader)
}
